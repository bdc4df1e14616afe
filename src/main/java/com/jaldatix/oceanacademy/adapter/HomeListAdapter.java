/*
 * RecyclerView adapter for the home grid. onCreateViewHolder inflates home_row, MyViewHolder looks
 * up the title and icon views once per row, and onBindViewHolder sets them from the HomeModel at
 * that position. Items are read from the caller's list at each bind, so changes to that list show
 * only after the caller notifies the adapter.
 */
package com.jaldatix.oceanacademy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.HomeModel;

import java.util.List;

/**
 * Binds each HomeModel to a home_row tile: its icon above its title. The list is held by
 * reference.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHolder> {

    private List<HomeModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = HomeListAdapter.class.getSimpleName();


    public HomeListAdapter(Context mContext, List<HomeModel> mList, TextView tvInfo) {
        this.mContext = mContext;
        this.mList = mList;
        this.tvInfo = tvInfo;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivIcon;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivIcon = view.findViewById(R.id.ivIcon);
        }
    }

    @Override
    public HomeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeListAdapter.MyViewHolder mHolder, int position) {
        final HomeModel model = mList.get(position);
        mHolder.tvTitle.setText(model.getTitle());
        // getIcon is taken as a drawable resource id.
        mHolder.ivIcon.setImageResource(model.getIcon());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
