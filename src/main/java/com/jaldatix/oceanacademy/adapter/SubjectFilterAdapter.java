/*
 * Adapter for the subject filter's list: each row inflates the platform simple_list_item_1 and
 * shows getSubject of the AssignmentModel at that position. The list is held by reference, so its
 * size and contents are read at each count and bind.
 */
package com.jaldatix.oceanacademy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.model.AssignmentModel;

import java.util.List;

/**
 * One row per subject for the subject filter: each AssignmentModel stands for its subject and
 * shows the subject's name.
 */
public class SubjectFilterAdapter extends RecyclerView.Adapter<SubjectFilterAdapter.MyViewHolder> {

    private List<AssignmentModel> mList;
    private Context mContext;
    private static String TAG = SubjectFilterAdapter.class.getSimpleName();


    public SubjectFilterAdapter(Context mContext, List<AssignmentModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            // text1 is the single TextView of android.R.layout.simple_list_item_1, the layout
            // inflated below.
            tvTitle = view.findViewById(android.R.id.text1);
        }
    }

    @Override
    public SubjectFilterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubjectFilterAdapter.MyViewHolder mHolder, int position) {
        // Only the subject name shows; which entries appear, and whether they repeat, is decided
        // by the caller's list.
        mHolder.tvTitle.setText(mList.get(position).getSubject());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
