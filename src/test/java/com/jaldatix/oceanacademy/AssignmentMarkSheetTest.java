/*
 * Robolectric tests of the Assignment list with its subject filter sheet, and of the Mark sheet
 * page. Each screen is opened through its home tile, as a user would open it. waitFor runs the
 * main looper until the served JSON has reached the views.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.open;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssignmentMarkSheetTest {
    @Rule
    public final SchoolServer server = new SchoolServer();

    @Test
    public void choosingASubjectInTheFilterLeavesOnlyItsAssignments() throws Exception {
        // Three assignments over two subjects, with Maths twice, so the sheet should list each
        // subject once and choosing one should cut three rows to one.
        server.serve("assignments", "[{\"subjectID\":\"1\",\"subject\":\"Maths\",\"title\":\"Ex 5.2\",\"date\":\"2026-12-15\"}," +
                "{\"subjectID\":\"2\",\"subject\":\"Science\",\"title\":\"Cells\",\"date\":\"2026-12-16\"}," +
                "{\"subjectID\":\"1\",\"subject\":\"Maths\",\"title\":\"Ex 5.3\",\"date\":\"2026-12-18\"}]");
        Activity screen = open("Assignment");
        ListView list = screen.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        screen.findViewById(R.id.btnFilter).performClick();
        // A condition that is always true makes waitFor idle the main looper once, so the sheet's
        // fragment transaction runs.
        waitFor(() -> true);
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("filter");
        RecyclerView subjects = sheet.getView().findViewById(R.id.mRecyclerView);
        // Two rows, not three: the second Maths entry shares a subject ID with the first and adds
        // no row.
        assertEquals(2, subjects.getChildCount());
        View science = subjects.getChildAt(1);
        assertEquals("Science", ((TextView) science.findViewById(android.R.id.text1)).getText().toString());

        // A real down and up pair is sent through the RecyclerView, so the row's item touch
        // listener handles it, as it would a finger.
        SchoolServer.tap(subjects, science);
        waitFor(() -> true);
        assertFalse(sheet.isAdded());
        // Only Science's single assignment remains, and the chosen subject closes the sheet.
        assertEquals(1, list.getAdapter().getCount());
        // A row joins the title with the subject and the date, in day, short month, year form.
        assertEquals("Cells (Science, 16 Dec 2026)", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }

    @Test
    public void markSheetLoadsItsPageFromTheBaseUrlSetting() throws Exception {
        SchoolServer.setBaseUrl("http://127.0.0.1:9/school/");
        // The activity sets the WebView itself as its content, so it is the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) open("Mark sheet").findViewById(android.R.id.content)).getChildAt(0);
        // Only the requested URL is compared, the base URL followed by marksheet; nothing is
        // fetched from it.
        assertEquals("http://127.0.0.1:9/school/marksheet", shadowOf(page).getLastLoadedUrl());
    }
}
