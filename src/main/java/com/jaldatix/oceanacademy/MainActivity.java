/*
 * Lays out the start screen, places the home tile fragment in mContainer and lists the children
 * from the endpoint children above it. The load callback fills mList, which the adapter already
 * holds, then notifies the adapter.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatix.oceanacademy.adapter.ChildAdapter;
import com.jaldatix.oceanacademy.fragment.HomeListFragment;
import com.jaldatix.oceanacademy.model.ChildModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

import java.util.ArrayList;

/** The start: the signed-in parent's children above the home grid of module tiles. */
public class MainActivity extends AppCompatActivity {
    private final ArrayList<ChildModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mContainer, new HomeListFragment()).commit();
        }
        ListView mListView = findViewById(R.id.mListView);
        ChildAdapter mAdapter = new ChildAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        ApiLoader.load(this, "children", ChildModel.class, findViewById(R.id.tvInfo), list -> {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        });
    }
}
