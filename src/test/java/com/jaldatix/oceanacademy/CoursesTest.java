/*
 * Robolectric tests of the study-material rows on the Courses and eLearning screens, both served
 * the same four-row MATERIAL. The rows are a YouTube lesson, a PDF, a row with no file, and a PDF
 * whose name points outside its folder. action() opens the screen on first use and returns a row's
 * action view. download() taps that view and reads back the DownloadManager request and the dialog
 * text. Storage permission is granted through the application's shadow before any download is
 * expected.
 */
package com.jaldatix.oceanacademy;

import static com.jaldatix.oceanacademy.SchoolServer.open;
import static com.jaldatix.oceanacademy.SchoolServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.utility.ApiLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * The lesson link has a time parameter after the video ID, so the screens must stop the ID at
     * the ampersand.
     */
    private static final String MATERIAL = "[{\"subject\":\"Science\",\"chapter\":\"3\",\"title\":\"Light\",\"date\":\"2026-11-20\"," +
            "\"fileType\":\"YOUTUBE\",\"url\":\"https://www.youtube.com/watch?v=abc123&t=30\"}," +
            "{\"subject\":\"Maths\",\"title\":\"Fractions\",\"fileType\":\"PDF\",\"filename\":\"f.pdf\"}," +
            "{\"subject\":\"Art\",\"title\":\"Colours\"},{\"subject\":\"X\",\"fileType\":\"PDF\",\"filename\":\"../x.pdf\"}]";

    @Rule
    public final SchoolServer server = new SchoolServer();

    private Activity screen;

    /** The action (Watch Video or Download) of this row of the screen opened by the tile. */
    private TextView action(String tile, int row) throws Exception {
        // The opened screen is kept in the field, so later calls in the same test reuse that
        // activity; a test that sets screen itself is reused the same way.
        if (screen == null) {
            screen = open(tile);
        }
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // All four rows must be listed, including the ones that lack a file type or a title.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // A row outside the viewport has no view holder until the list scrolls to it and the
        // looper idles; before that, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(row);
        waitFor(() -> true);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvDownload);
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps this row's Download and returns the address it asked DownloadManager for, and the dialog's text. */
    private String download(String tile, int row) throws Exception {
        action(tile, row).performClick();
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getRequest(0) reads the first enqueued request, so a test can check only one download
        // this way.
        return shadowOf(downloads().getRequest(0)).getUri() + " " + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void watchVideoOpensTheYoutubeAppAndARowWithNoFileHidesTheAction() throws Exception {
        server.serve("courses", MATERIAL);
        TextView watch = action("Courses", 0);
        assertEquals("Watch Video", watch.getText().toString());
        watch.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("vnd.youtube:abc123", started.getDataString());
        // The row with no file type or file name hides its action entirely.
        assertEquals(View.GONE, action("Courses", 2).getVisibility());
    }

    @Test
    public void watchVideoTakesTheIdFromAShortLink() throws Exception {
        // The short link form must yield the same video ID, taken from its path.
        server.serve("elearning", MATERIAL.replace("www.youtube.com/watch?v=abc123&t=30", "youtu.be/abc123"));
        screen = open("eLearning");
        action("eLearning", 0).performClick();
        assertEquals("vnd.youtube:abc123", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadAsksForTheStoragePermissionThenEnqueuesTheFile() throws Exception {
        server.serve("courses", MATERIAL);
        action("Courses", 1).performClick();
        // Without the permission, the tap only asks for it and enqueues nothing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, downloads().getRequestCount());

        grantStorage();
        // The address is the base URL, then the Courses upload path and the file name; the dialog
        // names the Course subfolder.
        assertEquals(ApiLoader.getBaseUrl(screen) + "uploads/study_material/f.pdf"
                + " The file is being downloaded into Downloads/JaldaTix/Course/f.pdf", download("Courses", 1));
    }

    @Test
    public void aFileNameThatLeavesTheFolderDownloadsNothing() throws Exception {
        server.serve("courses", MATERIAL);
        grantStorage();
        // The name ../x.pdf climbs out of the download folder, so the tap neither enqueues a
        // request nor shows the dialog, even with permission granted.
        action("Courses", 3).performClick();
        assertEquals(0, downloads().getRequestCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eLearningDownloadNamesTheFolderThatItSavesIn() throws Exception {
        server.serve("elearning", MATERIAL);
        grantStorage();
        // eLearning uses an upload path and a subfolder different from those of Courses, and this
        // test checks both.
        screen = open("eLearning");
        assertEquals(ApiLoader.getBaseUrl(screen) + "uploads/learning_managment/f.pdf"
                + " The file is being downloaded into Downloads/JaldaTix/ELearning/f.pdf", download("eLearning", 1));
    }
}
