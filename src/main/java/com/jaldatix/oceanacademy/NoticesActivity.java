/*
 * Lists the notice titles from the endpoint notices; a tap shows the tapped notice in
 * NoticeDialogFragment under the tag notices, and no callback gets the whole list.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.fragment.NoticeDialogFragment;
import com.jaldatix.oceanacademy.model.NoticeModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

/** The notice titles; a tap opens the notice in a bottom sheet. */
public class NoticesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showLines(this, "notices", NoticeModel.class, NoticeModel::getTitle,
                model -> NoticeDialogFragment.newInstance(model).show(getSupportFragmentManager(), "notices"), null);
    }
}
