/*
 * Lists exams in a RecyclerView, one exam_row card per entry showing the exam's date, formatted by
 * Utils.getTimeStamp, and its name. The adapter keeps the caller's list itself, so its size and
 * contents are read afresh at each layout pass.
 */
package com.jaldatix.oceanacademy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.ExamModel;
import com.jaldatix.oceanacademy.utility.Utils;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.MyViewHolder> {

    private List<ExamModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = ExamAdapter.class.getSimpleName();


    public ExamAdapter(Context mContext, List<ExamModel> mList,TextView tvInfo){
        this.mContext=mContext;
        this.mList=mList;
        this.tvInfo = tvInfo;
    }


    /**
     * Holds the row's views, found once per inflated row, so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate,tvExamName;
        public CardView mCardView;
        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tvDate);
            tvExamName = view.findViewById(R.id.tvExamName);
            mCardView = view.findViewById(R.id.mCardView);
        }
    }

    @Override
    public ExamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use exam_row and are not attached here, because RecyclerView adds them itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExamAdapter.MyViewHolder mHolder, int position) {
        final ExamModel model = mList.get(position);
        // The model's raw date goes through Utils.getTimeStamp, which decides how it reads on
        // screen.
        mHolder.tvDate.setText(Utils.getTimeStamp(model.getDate()));
        mHolder.tvExamName.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
