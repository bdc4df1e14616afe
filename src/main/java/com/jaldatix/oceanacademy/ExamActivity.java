/*
 * Shows the exams from the endpoint exams in a vertical RecyclerView whose rows ExamAdapter draws
 * from the list as it fills.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.ExamAdapter;
import com.jaldatix.oceanacademy.model.ExamModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class ExamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "exams", ExamModel.class, (mList, tvInfo) -> new ExamAdapter(this, mList, tvInfo));
    }
}
