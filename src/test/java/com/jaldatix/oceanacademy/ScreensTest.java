/*
 * Checks that each record screen shows the records the test server serves, and what tvInfo shows
 * when there are none or the answer fails. Each test first has `server` serve JSON for an
 * endpoint, then opens the screen and waits until rows or tvInfo appear. The firstRow and
 * firstLine helpers wait for a row and return its texts for exact comparison. The `server` rule is
 * shared state, and the last test changes its base URL after serving.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.open;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that list the server's records, and what tvInfo tells while there are none. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final SchoolServer server = new SchoolServer();

    /** The texts of the views with these ids in the screen's first row, once the server's records show. */
    static String firstRow(Activity screen, int... ids) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Waits until rows exist, since getChildAt(0) has no row to read before then.
        waitFor(() -> list.getChildCount() > 0);
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // Each id must name a TextView in the row; for two ids the result is "Algebra;Euler;".
            texts.append(((TextView) list.getChildAt(0).findViewById(id)).getText()).append(';');
        }
        return texts.toString();
    }

    /** The first line of a screen that lists its records in lines. */
    static String firstLine(Activity screen) {
        ListView list = screen.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // A null convertView builds a fresh row view, and the cast means the whole row is one
        // TextView.
        return ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
    }

    @Test
    public void booksShowTitleAndAuthor() throws Exception {
        server.serve("books", "[{\"book\":\"Algebra\",\"author\":\"Euler\"}]");
        assertEquals("Algebra;Euler;", firstRow(open("Books"), R.id.tvTitle, R.id.tvAuthor));
    }

    @Test
    public void myExamShowsDateAndName() throws Exception {
        server.serve("exams", "[{\"name\":\"Final Science\",\"date\":\"2027-03-02\"}]");
        // The ISO date "2027-03-02" is expected to show as "02 Mar 2027".
        assertEquals("02 Mar 2027;Final Science;", firstRow(open("My Exam"), R.id.tvDate, R.id.tvExamName));
    }

    @Test
    public void assessmentShowsExamTerms() throws Exception {
        server.serve("exam_terms", "[{\"name\":\"Term 1\",\"date\":\"2026-09-01\"}]");
        assertEquals("01 Sep 2026;Term 1;", firstRow(open("Assessment"), R.id.tvDate, R.id.tvExamName));
    }

    @Test
    public void recordScreensListEachRecordAsOneLineOfItsValues() throws Exception {
        String[][] screens = {{"Attendance", "attendance"}, {"Fee", "fee"}, {"Birthdays", "birthdays"},
                {"Transport", "transport"}, {"My Teachers", "teachers"}, {"Time Table", "time_table"}, {"Polls", "polls"}};
        for (String[] screen : screens) {
            server.serve(screen[1], "[{\"what\":\"" + screen[1] + "\",\"n\":12,\"ok\":true}]");
            // The three values are expected joined by " | " in key order, such as "attendance | 12
            // | true".
            assertEquals(screen[1] + " | 12 | true", firstLine(open(screen[0])));
        }
        server.serve("subjects", "[{\"subject\":\"Science\",\"teacher\":\"Rao\"}]");
        assertEquals("Science | Rao", firstLine(Robolectric.setupActivity(SubjectsActivity.class)));
    }

    @Test
    public void infoTellsNoRecordsBadAnswersAndAnUnreachableServer() throws Exception {
        // A null body leaves books unserved; "{\"book\":1}" is an object, not the expected list.
        String[][] cases = {{null, "The server answered badly"}, {"[]", "No record found"},
                {"{\"book\":1}", "The server's answer could not be read"}};
        for (String[] c : cases) {
            if (c[0] != null) {
                server.serve("books", c[0]);
            }
            TextView tvInfo = open("Books").findViewById(R.id.tvInfo);
            waitFor(() -> tvInfo.getVisibility() == View.VISIBLE);
            assertEquals(c[1], tvInfo.getText().toString());
        }
        server.serve("books", "[{\"book\":\"Algebra\",\"author\":\"Euler\"}]");
        Activity books = open("Books");
        // Called only to wait until the row shows, so that tvInfo's GONE state is read after
        // loading.
        firstRow(books, R.id.tvTitle);
        assertEquals(View.GONE, books.findViewById(R.id.tvInfo).getVisibility());

        // Points the app at a port where this test expects no server, so the request fails to
        // connect.
        SchoolServer.setBaseUrl("http://127.0.0.1:1/");
        TextView tvInfo = open("Books").findViewById(R.id.tvInfo);
        waitFor(() -> tvInfo.getVisibility() == View.VISIBLE);
        assertEquals("The server can't be reached", tvInfo.getText().toString());
    }
}
