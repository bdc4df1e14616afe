package com.jaldatix.oceanacademy.utility;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jaldatix.oceanacademy.OceanAcademyApp;
import com.jaldatix.oceanacademy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the screens' records from the school's server: a GET of <base_url><endpoint> that answers
 * a JSON array of objects whose keys are the model's fields, dates as yyyy-MM-dd.
 */
public class ApiLoader {
    private static final String TAG = ApiLoader.class.getSimpleName();
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    public interface OnLoaded<T> {
        void onLoaded(List<T> list);
    }

    public interface AdapterMaker<T> {
        RecyclerView.Adapter<?> make(ArrayList<T> mList, TextView tvInfo);
    }

    public interface Line<T> {
        String of(T record);
    }

    public interface OnPick<T> {
        void onPick(T record);
    }

    /** The server's API base URL: the default preference base_url, else the string resource base_url. */
    public static String getBaseUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("base_url", context.getString(R.string.base_url));
    }

    /**
     * Hands the endpoint's records to onLoaded. tvInfo says when there are none, or when the server
     * can't be reached or answers badly (then onLoaded is not called); it is hidden otherwise.
     */
    public static <T> void load(Context context, final String endpoint, Class<T> type, final TextView tvInfo, final OnLoaded<T> onLoaded) {
        StringRequest request = new StringRequest(getBaseUrl(context) + endpoint, response -> {
            List<T> list = null;
            try {
                list = GSON.fromJson(response, TypeToken.getParameterized(List.class, type).getType());
            } catch (JsonParseException e) {
                Log.e(TAG, endpoint + ": " + e);
            }
            if (list == null) {
                showInfo(tvInfo, "The server's answer could not be read");
                return;
            }
            showInfo(tvInfo, list.isEmpty() ? "No record found" : null);
            onLoaded.onLoaded(list);
        }, error -> {
            Log.e(TAG, endpoint + ": " + error);
            showInfo(tvInfo, failure(error));
        });
        request.setShouldCache(false);
        OceanAcademyApp.getInstance().getRequestQueue().add(request);
    }

    private static String failure(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return "The server can't be reached";
        }
        return "The server answered badly" + (error.networkResponse == null ? "" : ": error " + error.networkResponse.statusCode);
    }

    private static void showInfo(TextView tvInfo, String text) {
        tvInfo.setText(text);
        tvInfo.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** Shows the endpoint's records in activity_recycler through the adapter that maker builds. */
    public static <T> RecyclerView showList(AppCompatActivity activity, String endpoint, Class<T> type, AdapterMaker<T> maker) {
        activity.setContentView(R.layout.activity_recycler);
        TextView tvInfo = activity.findViewById(R.id.tvInfo);
        RecyclerView mRecyclerView = activity.findViewById(R.id.mRecyclerView);
        ArrayList<T> mList = new ArrayList<>();
        RecyclerView.Adapter<?> mAdapter = maker.make(mList, tvInfo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
        load(activity, endpoint, type, tvInfo, list -> {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        });
        return mRecyclerView;
    }

    /**
     * Lists the endpoint's records in activity_lines, one line each as line gives it; a tap hands
     * the record to onPick, and onLoaded gets all records. Both may be null.
     */
    public static <T> ArrayAdapter<T> showLines(AppCompatActivity activity, String endpoint, Class<T> type, Line<T> line, OnPick<T> onPick, OnLoaded<T> onLoaded) {
        activity.setContentView(R.layout.activity_lines);
        ListView mListView = activity.findViewById(R.id.mListView);
        ArrayAdapter<T> mAdapter = new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(line.of(getItem(position)));
                return view;
            }
        };
        mListView.setAdapter(mAdapter);
        if (onPick != null) {
            mListView.setOnItemClickListener((parent, view, position, id) -> onPick.onPick(mAdapter.getItem(position)));
        }
        load(activity, endpoint, type, activity.findViewById(R.id.tvInfo), list -> {
            mAdapter.addAll(list);
            if (onLoaded != null) {
                onLoaded.onLoaded(list);
            }
        });
        return mAdapter;
    }
}
