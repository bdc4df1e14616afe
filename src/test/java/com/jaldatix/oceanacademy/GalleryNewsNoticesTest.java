/*
 * Robolectric tests of three screens reached from home tiles: Gallery's two-column card grid, and
 * the News and Notices lists, whose rows open a detail sheet. tapFirstLine waits for the list to
 * fill, then clicks row 0 through the ListView. It idles the looper so the sheet's fragment
 * transaction commits, then finds the sheet by its tag.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.open;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.utility.ApiLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryNewsNoticesTest {
    @Rule
    public final SchoolServer server = new SchoolServer();

    /** Taps the first line of the screen's list and returns the sheet that it opens. */
    private static DialogFragment tapFirstLine(Activity screen, String tag) {
        ListView list = screen.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // performItemClick with a freshly built row view fires the list's OnItemClickListener
        // without needing a laid-out child.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> true);
        return (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(DialogFragment sheet, int id) {
        return ((TextView) sheet.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void galleryCardsShowTheFolderAndEndTheCoverLoad() throws Exception {
        // The cover points at the test server, which has no cover.png and answers 404. The test
        // therefore waits for a failed load to end, then expects the progress bar hidden and the
        // image view still holding a drawable.
        server.serve("gallery", "[{\"folderName\":\"Annual day\",\"fileName\":\"" + ApiLoader.getBaseUrl(RuntimeEnvironment.getApplication()) + "cover.png\"}]");
        Activity screen = open("Gallery");
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.mProgressBar).getVisibility() == View.GONE);
        assertEquals("Annual day", ((TextView) grid.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.ivImage)).getDrawable());
    }

    @Test
    public void aTapOnNewsOpensItsSheetAndTheBackArrowClosesIt() throws Exception {
        // The title and headline carry HTML tags, which the sheet must render, so the expected
        // text has none.
        server.serve("news", "[{\"title\":\"<b>Library</b>\",\"headlines\":\"Opens <i>Monday</i>\",\"news\":\"2000 books\"," +
                "\"image\":\"\",\"addedOn\":\"2026-12-01\",\"addedBy\":\"Principal\"}]");
        DialogFragment sheet = tapFirstLine(open("News"), "news");
        assertEquals("Library", text(sheet, R.id.tvTitle));
        assertEquals("Opens Monday", text(sheet, R.id.tvHeadline));
        assertEquals("2000 books", text(sheet, R.id.tvSubject));
        // The date line shows the added-on text as served, then "by" and the author.
        assertEquals("2026-12-01 by Principal", text(sheet, R.id.tvDate));
        sheet.getView().findViewById(R.id.ivBack).performClick();
        waitFor(() -> true);
        // The back arrow dismisses the sheet, so it is no longer added to the activity.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aTapOnANoticeOpensItsSheet() throws Exception {
        server.serve("notices", "[{\"title\":\"Fee due\",\"notice\":\"Pay by <b>20th</b>\",\"date\":\"2026-12-05\"}]");
        DialogFragment sheet = tapFirstLine(open("Notices"), "notices");
        assertEquals("Fee due", text(sheet, R.id.tvTitle));
        assertEquals("Pay by 20th", text(sheet, R.id.tvNotice));
        // Notices reformat the served date into day, short month, year form, the format
        // Utils.getTimeStamp produces, while News shows its date as received.
        assertEquals("05 Dec 2026", text(sheet, R.id.tvDate));
    }
}
