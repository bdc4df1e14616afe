/*
 * Shows books in a RecyclerView, one books_row card per entry with the book title and author. The
 * constructor keeps the caller's list itself rather than a copy, so later edits to that list
 * appear only after the adapter is notified. onCreateViewHolder inflates rows, and
 * onBindViewHolder fills each one by position.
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
import com.jaldatix.oceanacademy.model.BooksModel;

import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.MyViewHolder> {

    private List<BooksModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = BooksAdapter.class.getSimpleName();


    public BooksAdapter(Context mContext, List<BooksModel> mList,TextView tvInfo){
        this.mContext=mContext;
        this.mList=mList;
        this.tvInfo = tvInfo;
    }


    /**
     * Finds the row's views once per inflated row, so binding a recycled row needs no further
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvAuthor;
        public CardView mCardView;
        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvAuthor = view.findViewById(R.id.tvAuthor);
            mCardView = view.findViewById(R.id.mCardView);
        }
    }

    @Override
    public BooksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.books_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BooksAdapter.MyViewHolder mHolder, int position) {
        // The position indexes straight into mList, whose size getItemCount reports, so the two
        // stay in step only while the list is not changed without notifying the adapter.
        final BooksModel model = mList.get(position);
        mHolder.tvTitle.setText(model.getBook());
        mHolder.tvAuthor.setText(model.getAuthor());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
