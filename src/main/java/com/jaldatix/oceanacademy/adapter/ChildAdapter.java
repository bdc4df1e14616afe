/*
 * Feeds a list of children to an AdapterView through BaseAdapter, showing each child's name in a
 * child_row layout.
 */
package com.jaldatix.oceanacademy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.ChildModel;

import java.util.ArrayList;

public class ChildAdapter extends BaseAdapter {

    Context context;
    ArrayList<ChildModel> mList;
    public ChildAdapter(Context context, ArrayList<ChildModel> mList) {
        this.context=context;
        this.mList=mList;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position tells rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChildModel model = mList.get(position);

        // inflate the layout
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // The context must be an Activity, because its inflater is taken through a cast. Each call
        // inflates a new row and does not reuse convertView.
        convertView = inflater.inflate(R.layout.child_row, parent, false);

        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(model.getName());

        return convertView;
    }
}
