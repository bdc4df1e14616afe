/*
 * Shows the course material from the endpoint courses in a vertical RecyclerView whose rows
 * CourseAdapter draws from the list as it fills.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.CourseAdapter;
import com.jaldatix.oceanacademy.model.CourseModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

public class CoursesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiLoader.showList(this, "courses", CourseModel.class, (mList, tvInfo) -> new CourseAdapter(this, mList, tvInfo));
    }
}
