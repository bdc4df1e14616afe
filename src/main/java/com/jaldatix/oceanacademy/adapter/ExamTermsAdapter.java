/*
 * Shows ExamModel entries, each with its formatted date and name, in exam_terms_row cards. It
 * binds exactly as ExamAdapter does and differs only in the row layout it inflates. The list
 * passed in is stored without copying, so later edits to it appear only after the adapter is
 * notified.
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

public class ExamTermsAdapter extends RecyclerView.Adapter<ExamTermsAdapter.MyViewHolder> {

    private List<ExamModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = ExamTermsAdapter.class.getSimpleName();


    public ExamTermsAdapter(Context mContext, List<ExamModel> mList,TextView tvInfo){
        this.mContext=mContext;
        this.mList=mList;
        this.tvInfo = tvInfo;
    }


    /**
     * Caches the date and name views of one inflated row for reuse when it is recycled.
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
    public ExamTermsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The exam_terms_row layout is the only thing that sets these rows apart from
        // ExamAdapter's. attachToRoot is false because RecyclerView attaches the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_terms_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExamTermsAdapter.MyViewHolder mHolder, int position) {
        final ExamModel model = mList.get(position);
        // Utils.getTimeStamp turns the model's date into the shown text.
        mHolder.tvDate.setText(Utils.getTimeStamp(model.getDate()));
        mHolder.tvExamName.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
