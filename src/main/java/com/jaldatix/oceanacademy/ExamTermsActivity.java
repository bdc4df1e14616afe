/*
 * Shows the exam terms from the endpoint exam_terms, read as ExamModel records, in a vertical
 * RecyclerView whose rows ExamTermsAdapter draws.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.ExamTermsAdapter;
import com.jaldatix.oceanacademy.model.ExamModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class ExamTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "exam_terms", ExamModel.class, (mList, tvInfo) -> new ExamTermsAdapter(this, mList, tvInfo));
    }
}
