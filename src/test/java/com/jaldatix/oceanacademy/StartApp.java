package com.jaldatix.oceanacademy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The app's start for a person, not a test: the test run leaves it out and README's start command
 * runs it alone. It starts the launcher activity as Android does, against the school's server at
 * -Dbase_url (default http://127.0.0.1:8080/); -Dtile=TITLE taps that home tile, or -Dactivity=NAME
 * opens a screen that has no tile by its intent; then -Dtap=TEXT,...
 * taps, in turn, the views that show those texts (in an open dialog first). It prints the texts on
 * screen and saves the screen as target/screen.png, and an open dialog as target/dialog.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolServer.setBaseUrl(System.getProperty("base_url", "http://127.0.0.1:8080/"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jaldatix.oceanacademy");
        Activity activity = start(intent);
        if (System.getProperty("tile") != null) {
            activity = start(SchoolServer.tapTile(activity, System.getProperty("tile")));
        }
        if (System.getProperty("activity") != null) {
            activity = start(new Intent().setClassName(activity, "com.jaldatix.oceanacademy." + System.getProperty("activity")));
        }
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
                tap(found != null ? found : find(activity.getWindow().getDecorView(), text));
                settle();
            }
        }
        System.out.println("== " + activity.getTitle());
        show(activity.getWindow().getDecorView(), "screen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            show(dialog.getWindow().getDecorView(), "dialog");
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + started.getAction() + " " + started.getDataString());
        }
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            System.out.println("Asked for: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = SchoolServer.start(intent);
        settle();
        return activity;
    }

    /** Gives the server two seconds to answer. */
    private static void settle() {
        long end = System.currentTimeMillis() + 2000;
        SchoolServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A view's own click, else its row's in a list, as a finger on it would give. */
    private static void tap(View view) {
        for (View row = view; !view.hasOnClickListeners() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (row.getParent() instanceof RecyclerView) {
                SchoolServer.tap((RecyclerView) row.getParent(), row);
                return;
            }
        }
        view.performClick();
    }

    private static void show(View root, String name) throws IOException {
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name + ".png");
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof WebView) {
            System.out.println("WebView: " + ((WebView) view).getUrl());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
