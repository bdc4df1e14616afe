/*
 * Shows the eLearning material from the endpoint elearning in a vertical list; each record has the
 * fields of course material, and ELearningByCategoryAdapter draws the rows.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.ELearningByCategoryAdapter;
import com.jaldatix.oceanacademy.model.ELeaningByCategoryModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class LMSCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "elearning", ELeaningByCategoryModel.class, (mList, tvInfo) -> new ELearningByCategoryAdapter(this, mList, tvInfo));
    }
}
