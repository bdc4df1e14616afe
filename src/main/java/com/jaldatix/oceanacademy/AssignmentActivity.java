/*
 * Shows the assignments as lines of title, subject and date, and narrows them to one subject on
 * request. mList keeps every loaded record, while mAdapter holds only the lines on screen. The
 * filter button builds one entry per subjectID from mList. The dialog's choice comes back through
 * OnSubjectSelected, which refills mAdapter from mList.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.fragment.SubjectFilterDialogFragment;
import com.jaldatix.oceanacademy.model.AssignmentModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;
import com.jaldatix.oceanacademy.utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The assignments; Filter offers each subject once, and a chosen subject leaves only its assignments. */
public class AssignmentActivity extends AppCompatActivity implements SubjectFilterDialogFragment.OnSubjectSelected {
    private final List<AssignmentModel> mList = new ArrayList<>();
    private ArrayAdapter<AssignmentModel> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = ApiLoader.showLines(this, "assignments", AssignmentModel.class,
                model -> model.getTitle() + " (" + model.getSubject() + ", " + Utils.getTimeStamp(model.getDate()) + ")",
                null, mList::addAll);
        Button btnFilter = findViewById(R.id.btnFilter);
        btnFilter.setVisibility(View.VISIBLE);
        btnFilter.setOnClickListener(v -> {
            Map<String, AssignmentModel> subjects = new LinkedHashMap<>();
            for (AssignmentModel model : mList) {
                // putIfAbsent keeps the first assignment of each subjectID, and the LinkedHashMap
                // keeps first-seen order: subjects A, B, A give A, B.
                subjects.putIfAbsent(model.getSubjectID(), model);
            }
            SubjectFilterDialogFragment.newInstance(new ArrayList<>(subjects.values())).show(getSupportFragmentManager(), "filter");
        });
    }

    @Override
    public void OnSubjectSelected(String subjectID) {
        // Each choice starts again from the full mList, so one subject can follow another.
        mAdapter.clear();
        for (AssignmentModel model : mList) {
            if (model.getSubjectID().equals(subjectID)) {
                mAdapter.add(model);
            }
        }
    }
}
