package com.jaldatix.oceanacademy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * For the tests: the school's server on 127.0.0.1, answering GET /<endpoint> with the JSON that the
 * test gives (404 for any other endpoint), with the app's base_url pointed at it; and the app used
 * as a person would, from its start.
 */
public class SchoolServer extends ExternalResource {
    private final Map<String, String> json = new ConcurrentHashMap<>();
    private HttpServer server;

    public SchoolServer serve(String endpoint, String body) {
        json.put(endpoint, body);
        return this;
    }

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = json.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    public static void setBaseUrl(String baseUrl) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("base_url", baseUrl).commit();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
        }
    }

    /** Taps the view as a finger would: down and up at its centre, through the RecyclerView. */
    public static void tap(RecyclerView recyclerView, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the home grid to the tile with this title, taps it and returns the intent that the tap starts. */
    public static Intent tapTile(Activity main, String title) {
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            waitFor(() -> true);
            View tile = grid.getLayoutManager().findViewByPosition(i);
            if (((TextView) tile.findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                tap(grid, tile);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Starts the activity that the intent names, with the intent, as Android would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the app, taps the tile with this title and starts the screen that it opens. */
    public static Activity open(String title) throws ClassNotFoundException {
        return start(tapTile(Robolectric.setupActivity(MainActivity.class), title));
    }
}
