/*
 * Builds the 42 day cells of the month grid locally, then loads the endpoint calendar and hands
 * the cells and the events to CalendarAdapter in a seven-column grid.
 */
package com.jaldatix.oceanacademy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldatix.oceanacademy.adapter.CalendarAdapter;
import com.jaldatix.oceanacademy.model.CalendarModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The current month: its name, and a grid of six weeks from the Sunday on or before the 1st, with the school's events. */
public class CalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar currentDate = Calendar.getInstance();
        List<CalendarModel> mList = new ArrayList<>();
        Calendar day = (Calendar) currentDate.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Moves back to the Sunday on or before the 1st: a Wednesday 1st (DAY_OF_WEEK 4) moves 1 -
        // 4 = -3 days, and a Sunday 1st stays.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // Six rows always suffice: at most 6 leading days plus 31 days is 37 cells, under 42.
        for (int i = 0; i < 42; i++) {
            mList.add(new CalendarModel(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The adapter gets the prebuilt cells and the loaded events as separate lists.
        ApiLoader.showList(this, "calendar", CalendarModel.class, (events, tvInfo) -> new CalendarAdapter(this, mList, events, currentDate))
                .setLayoutManager(new GridLayoutManager(this, 7));
        TextView tvMonth = findViewById(R.id.tvMonth);
        tvMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentDate.getTime()));
        tvMonth.setVisibility(View.VISIBLE);
    }
}
