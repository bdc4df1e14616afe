/*
 * Draws a month grid of day cells in a RecyclerView and marks the days that have holidays or
 * events. Each cell's date comes from mList by position. onBindViewHolder scans the whole events
 * list for entries on the same day, month and year, colours the cell by what it finds, and makes a
 * click open CalendarDetailsDialogFragment with those events. currentDate gives the month on show,
 * and days outside it are greyed last.
 */
package com.jaldatix.oceanacademy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.fragment.CalendarDetailsDialogFragment;
import com.jaldatix.oceanacademy.model.CalendarModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final String TAG = CalendarAdapter.class.getSimpleName();
    public Context context;
    private List<CalendarModel> mList;
    private List<CalendarModel> events;
    private Calendar currentDate;


    /**
     * The context must be an AppCompatActivity, because the click handler casts it to reach the
     * support FragmentManager; any other context throws ClassCastException on the first click.
     */
    public CalendarAdapter(Context context, List<CalendarModel> mList, ArrayList<CalendarModel> events, Calendar currentDate) {
        this.context = context;
        this.mList = mList;
        this.events = events;
        this.currentDate = currentDate;
        Log.e("ccCalAdapter ", currentDate.getTime().toString());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // return a new row of data items for a cell
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_row, parent, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cell's date must not be null, since Calendar.setTime reads it straight away.
        Date cellDate = mList.get(position).getDate();

        Calendar mCal = Calendar.getInstance();
        mCal.setTime(cellDate);

        final int currentCellDay = mCal.get(Calendar.DAY_OF_MONTH);
        final int currentCellMonth = mCal.get(Calendar.MONTH);
        final int currentCellYear = mCal.get(Calendar.YEAR);

        final MyViewHolder mHolder = (MyViewHolder) holder;


        mHolder.tvTitle.setText(String.valueOf(currentCellDay));
        // A recycled holder keeps an earlier day's colours and listener, so each cell starts plain.
        mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorBlack));
        mHolder.tvTitle.setBackgroundResource(R.drawable.rect_white);
        mHolder.tvTitle.setOnClickListener(null);


        // Sundays get red text unless an event or the month check below overrides it.
        if (mCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorRed));
            mHolder.tvTitle.setBackgroundResource(R.drawable.rect_white);
        }


        // One Calendar is reused for every event. Comparing day, month and year fields instead of
        // Date values ignores the time of day, so an event at 09:30 on 5 March still matches the 5
        // March cell.
        Calendar cal = Calendar.getInstance();
        // all events of this cell's day, shown together on click
        final List<CalendarModel> mEvents = new ArrayList<>();
        for (CalendarModel event : events) {
            cal.setTime(event.getDate());

            if (cal.get(Calendar.DAY_OF_MONTH) == currentCellDay
                    && cal.get(Calendar.MONTH) == currentCellMonth
                    && cal.get(Calendar.YEAR) == currentCellYear) {
                mEvents.add(event);

                Log.e(TAG,event.toString());
                // When several events fall on one day, each match repaints the cell, so the last
                // match in events decides the colour. An entry that is both a holiday and an event
                // gets the blue-green style.
                if (event.isHoliday() && event.isEvent()) {
                    mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    mHolder.tvTitle.setBackgroundResource(R.drawable.rect_blue_green);
                } else if (event.isHoliday()) {
                    mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    mHolder.tvTitle.setBackgroundResource(R.drawable.rect_green);
                } else if (event.isEvent()) {
                    mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    mHolder.tvTitle.setBackgroundResource(R.drawable.rect_blue);
                }

                // The listener is replaced on each match, but every one shows the same mEvents
                // list. By the time of a click the loop has finished, so the dialog lists all of
                // that day's events.
                mHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalendarDetailsDialogFragment.newInstance(mEvents).show(((AppCompatActivity) context).getSupportFragmentManager(), "Tablet_specific");
                    }
                });

            }


        }

        // This check runs last, so days from neighbouring months are greyed even when they are
        // Sundays or have events. Their listener stays, so such a day with events still opens the
        // dialog. For example, with currentDate in March, a 28 February cell is greyed.
        if (currentCellMonth != currentDate.get(Calendar.MONTH) || currentCellYear != currentDate.get(Calendar.YEAR)) {
            mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorHintLight));
            mHolder.tvTitle.setBackgroundResource(R.drawable.rect_white);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * All cells share one view type, so any holder can be reused for any cell.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }

}
