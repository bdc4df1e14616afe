/*
 * Robolectric tests of the calendar screen's month grid. Before each test the server is given
 * events dated in the current and the next month, built from today's date so that they fall in the
 * month on show. The screen is then opened and waited on until its cells are bound. The tests
 * check cell colours, that a rebound cell drops its event styling, and that a tap on a day lists
 * that day's events in a sheet.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.open;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final SchoolServer server = new SchoolServer();

    private Activity screen;
    private RecyclerView grid;

    @Before
    public void openCalendar() throws Exception {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Only the year and month prefix is formatted, in Locale.US so its digits stay ASCII; each
        // entry appends its own day number.
        String month = new SimpleDateFormat("yyyy-MM-", Locale.US).format(Calendar.getInstance().getTime());
        String nextMonth = new SimpleDateFormat("yyyy-MM-", Locale.US).format(next.getTime());
        // Day 10 is a holiday, day 11 an event, day 12 a single entry with both flags, day 13 two
        // separate entries, and next month's first day an event.
        server.serve("calendar", "[{\"date\":\"" + month + "10\",\"title\":\"H\",\"holiday\":true}," +
                "{\"date\":\"" + month + "11\",\"title\":\"E\",\"event\":true}," +
                "{\"date\":\"" + month + "12\",\"title\":\"B\",\"holiday\":true,\"event\":true}," +
                "{\"date\":\"" + month + "13\",\"title\":\"P\",\"holiday\":true},{\"date\":\"" + month + "13\",\"title\":\"Q\",\"event\":true}," +
                "{\"date\":\"" + nextMonth + "01\",\"title\":\"N\",\"event\":true}]");
        screen = open("Calender");
        grid = screen.findViewById(R.id.mRecyclerView);
        // 42 cells is six weeks of seven; waiting for day 12's background as well makes sure the
        // served events, not just the blank grid, are bound.
        waitFor(() -> grid.getChildCount() == 42 && day(12).getBackground() != null);
    }

    /** The cell of this day of the month on show. */
    private TextView day(int dayOfMonth) {
        // The scan for the cell reading 1 starts at cell 0, so it finds this month's first day
        // before any trailing next-month 1. Leading cells hold late days of the previous month. If
        // the month starts on a Wednesday, cell 3 reads 1 and day(12) is cell 14.
        int first = 0;
        while (!((TextView) grid.getChildAt(first)).getText().toString().equals("1")) {
            first++;
        }
        return (TextView) grid.getChildAt(first + dayOfMonth - 1);
    }

    private void assertCell(TextView cell, int color, int background) {
        assertEquals(screen.getColor(color), cell.getCurrentTextColor());
        // Comparing constant states checks for the same drawable resource without needing the same
        // Drawable instance.
        assertSame(screen.getDrawable(background).getConstantState(), cell.getBackground().getConstantState());
    }

    @Test
    public void monthGridColoursHolidaysEventsSundaysAndOtherMonths() {
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()),
                ((TextView) screen.findViewById(R.id.tvMonth)).getText().toString());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK minus SUNDAY is the count of leading cells in a Sunday-first week: 0 for a
        // month that starts on Sunday, 6 for one that starts on Saturday.
        int firstCell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals(firstCell, grid.indexOfChild(day(1)));
        assertCell(day(10), R.color.colorWhite, R.drawable.rect_green);
        assertCell(day(11), R.color.colorWhite, R.drawable.rect_blue);
        assertCell(day(12), R.color.colorWhite, R.drawable.rect_blue_green);
        // Cell 21 is the first column of the fourth row, a Sunday. With 0 to 6 leading cells it
        // holds day 16 to 22 of this month, clear of the event days, so it gets the plain Sunday
        // style.
        assertCell((TextView) grid.getChildAt(21), R.color.colorRed, R.drawable.rect_white);
        // The cell right after the last day holds next month's 1. It stays greyed even though the
        // served event falls on that date.
        TextView nextFirst = (TextView) grid.getChildAt(firstCell + first.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals("1", nextFirst.getText().toString());
        assertCell(nextFirst, R.color.colorHintLight, R.drawable.rect_white);
    }

    @Test
    public void aRecycledEventCellShowsAPlainDayPlain() {
        RecyclerView.ViewHolder holder = grid.getChildViewHolder(day(10));
        // Rebinding day 10's holder to position 22, a Monday column holding day 17 to 23, mimics
        // recycling. Position 23, a Tuesday holding no event, is the plain cell it must match.
        grid.getAdapter().bindViewHolder(holder, 22);
        TextView plain = (TextView) grid.getChildAt(23);
        assertEquals(plain.getCurrentTextColor(), ((TextView) holder.itemView).getCurrentTextColor());
        assertSame(plain.getBackground().getConstantState(), holder.itemView.getBackground().getConstantState());
        // A plain day takes no taps, so the rebound cell must also drop any click listener it had
        // while showing day 10.
        assertFalse(holder.itemView.hasOnClickListeners());
    }

    @Test
    public void tapOnAnEventDayListsItsEventsInASheet() {
        // Day 13 has two entries, so its sheet should list both, each with its kind, in the order
        // served.
        day(13).performClick();
        waitFor(() -> true);
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("Tablet_specific");
        ListView events = sheet.getView().findViewById(R.id.mListView);
        assertEquals(2, events.getAdapter().getCount());
        assertEquals("P - Holiday", events.getAdapter().getItem(0));
        assertEquals("Q - Event", events.getAdapter().getItem(1));
    }
}
