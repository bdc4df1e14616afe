/*
 * Robolectric tests of the home screen. They cover the tile grid and its order, pull-to-refresh,
 * which activity each tile starts and its label, the offline snackbar on resume, and the list of
 * the parent's children loaded from the server. TITLES and SCREENS are parallel lists, so entry i
 * of one must belong to entry i of the other.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.tapTile;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldatix.oceanacademy.userauth.TransportActivity;
import com.jaldatix.oceanacademy.utility.GridSpacingItemDecoration;
import com.jaldatix.oceanacademy.utility.WebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final List<String> TITLES = Arrays.asList("Attendance", "Gallery", "Assignment", "Fee", "Birthdays",
            "Calender", "Transport", "Books", "My Exam", "Assessment", "My Teachers", "Time Table", "Notices", "News",
            "Polls", "eLearning", "Courses", "Mark sheet");
    private static final List<Class<?>> SCREENS = Arrays.asList(AttendanceActivity.class, GalleryFolderActivity.class,
            AssignmentActivity.class, InvoiceActivity.class, BirthdayActivity.class, CalendarActivity.class,
            TransportActivity.class, BooksActivity.class, ExamActivity.class, ExamTermsActivity.class,
            TeacherActivity.class, TimeTableActivity.class, NoticesActivity.class, NewsActivity.class,
            PollActivity.class, LMSCategoryActivity.class, CoursesActivity.class, WebviewActivity.class);

    @Rule
    public final SchoolServer server = new SchoolServer();

    private static List<String> tileTitles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each tile is bound into a fresh holder instead of being read from the children on
            // screen, so all tiles are checked even when only some are visible; each tile must
            // also show an icon.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            assertNotNull(((ImageView) holder.itemView.findViewById(R.id.ivIcon)).getDrawable());
            titles.add(((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeShowsEighteenTilesInFourColumnsAndRefreshKeepsThem() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The spacing decoration must be the first one added to the grid.
        assertTrue(grid.getItemDecorationAt(0) instanceof GridSpacingItemDecoration);
        assertEquals(TITLES, tileTitles(grid));

        SwipeRefreshLayout swipe = main.findViewById(R.id.mSwipeRefreshLayout);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener field and calls onRefresh directly; a change to that field's name
        // breaks this test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(TITLES, tileTitles(grid));
        // After a refresh the tiles are unchanged and the spinner is off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void eachTileOpensItsScreenLabelledWithItsTitle() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        PackageManager pm = main.getPackageManager();
        for (int i = 0; i < TITLES.size(); i++) {
            ComponentName screen = tapTile(main, TITLES.get(i)).getComponent();
            assertEquals(SCREENS.get(i).getName(), screen.getClassName());
            // The manifest label of each started activity must equal its tile's title.
            assertEquals(TITLES.get(i), pm.getActivityInfo(screen, 0).loadLabel(pm).toString());
        }
        // Subjects has no tile, yet its label is checked here as well.
        assertEquals("Subjects", pm.getActivityInfo(new ComponentName(main, SubjectsActivity.class), 0).loadLabel(pm).toString());
    }

    @Test
    public void offlineHomeShowsRedSnackbarWhenItResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> true);
        // The shadow starts with a connected network, so no snackbar shows at first.
        assertNull(controller.get().findViewById(R.id.snackbar_text));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screen takes as being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Pausing and resuming runs the check on resume again, now while offline.
        controller.pause().resume();
        waitFor(() -> controller.get().findViewById(R.id.snackbar_text) != null);
        TextView text = controller.get().findViewById(R.id.snackbar_text);
        assertEquals(controller.get().getString(R.string.not_connected_to_internet), text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void homeListsTheParentsChildren() {
        server.serve("children", "[{\"name\":\"Asha\"},{\"name\":\"Rohan\"}]");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView children = main.findViewById(R.id.mListView);
        // A count of two shows the list was filled from the served JSON.
        waitFor(() -> children.getAdapter().getCount() == 2);
        TextView second = (TextView) children.getAdapter().getView(1, null, children);
        assertEquals("Rohan", second.getText().toString());
    }
}
