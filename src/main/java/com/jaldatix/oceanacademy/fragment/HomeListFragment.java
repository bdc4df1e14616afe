/*
 * Shows a fixed four-column grid of home menu tiles and opens a matching screen when one is
 * tapped. onCreateView builds the tile list through loadData and hands that same list to
 * HomeListAdapter. A touch listener then looks up the tapped tile's title to choose which activity
 * to start. A swipe-to-refresh gesture reruns loadData, which rebuilds the same 18 entries. Each
 * time the fragment resumes it checks connectivity and shows a red snackbar only when the device
 * is offline.
 */
package com.jaldatix.oceanacademy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldatix.oceanacademy.AssignmentActivity;
import com.jaldatix.oceanacademy.AttendanceActivity;
import com.jaldatix.oceanacademy.BirthdayActivity;
import com.jaldatix.oceanacademy.BooksActivity;
import com.jaldatix.oceanacademy.CalendarActivity;
import com.jaldatix.oceanacademy.CoursesActivity;
import com.jaldatix.oceanacademy.ExamActivity;
import com.jaldatix.oceanacademy.ExamTermsActivity;
import com.jaldatix.oceanacademy.GalleryFolderActivity;
import com.jaldatix.oceanacademy.InvoiceActivity;
import com.jaldatix.oceanacademy.LMSCategoryActivity;
import com.jaldatix.oceanacademy.NewsActivity;
import com.jaldatix.oceanacademy.NoticesActivity;
import com.jaldatix.oceanacademy.PollActivity;
import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.SubjectsActivity;
import com.jaldatix.oceanacademy.TeacherActivity;
import com.jaldatix.oceanacademy.TimeTableActivity;
import com.jaldatix.oceanacademy.adapter.HomeListAdapter;
import com.jaldatix.oceanacademy.model.HomeModel;
import com.jaldatix.oceanacademy.userauth.TransportActivity;
import com.jaldatix.oceanacademy.utility.ConnectivityReceiver;
import com.jaldatix.oceanacademy.utility.GridSpacingItemDecoration;
import com.jaldatix.oceanacademy.utility.RecyclerTouchListener;
import com.jaldatix.oceanacademy.utility.WebviewActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends Fragment {
    private static final String TAG = "HomeListFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView mRecyclerView;
    private HomeListAdapter mHomeListAdapter;
    private List<HomeModel> mList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tvInfo;

    public HomeListFragment() {

    }

    /**
     * Packs both strings into the argument bundle so they survive the fragment being recreated by
     * the system; onCreate reads them back under the same keys.
     */
    public static HomeListFragment newInstance(String param1, String param2) {
        HomeListFragment fragment = new HomeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor has no arguments, so both fields stay null
        // in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mList = new ArrayList<>();

        // This lookup must come before loadData, because loadData calls setRefreshing on this
        // field and would fail while it is still null.
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorGreen, R.color.colorPrimaryDark);

        // Filling the list before the adapter is created means the adapter already sees all 18
        // tiles on its first bind, with no change notification needed.
        loadData();
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tvInfo = view.findViewById(R.id.tvInfo);

        // The adapter receives the same list object, not a copy. Adapter position therefore equals
        // the index into mList, and the click handler below relies on that.
        mHomeListAdapter = new HomeListAdapter(getActivity(), mList, tvInfo);
        mRecyclerView.setHasFixedSize(true);
        // With 4 columns, the 18 tiles from loadData lay out as four full rows of 4 and a last row
        // of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // The span count given to the spacing decoration must equal the grid's 4 columns, or the
        // spacing is computed for the wrong column.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mHomeListAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes mList directly, so this lookup is only correct while the
                // adapter shows mList in the same order.
                HomeModel dto = mList.get(position);
                // Tiles are matched by title, ignoring case, so each literal here must equal a
                // title added in loadData, spelling included. The titles are all distinct, so at
                // most one branch starts an activity, and a tile whose title matches no branch
                // does nothing.
                if (dto.getTitle().equalsIgnoreCase("Attendance")) {
                    startActivity(new Intent(getActivity(), AttendanceActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Gallery")) {
                    startActivity(new Intent(getActivity(), GalleryFolderActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Assignment")) {
                    startActivity(new Intent(getActivity(), AssignmentActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Assessment")) {
                    startActivity(new Intent(getActivity(), ExamTermsActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Time Table")) {
                    startActivity(new Intent(getActivity(), TimeTableActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Fee")) {
                    startActivity(new Intent(getActivity(), InvoiceActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("My Exam")) {
                    startActivity(new Intent(getActivity(), ExamActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("My Teachers")) {
                    startActivity(new Intent(getActivity(), TeacherActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Subjects")) {
                    startActivity(new Intent(getActivity(), SubjectsActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Birthdays")) {
                    startActivity(new Intent(getActivity(), BirthdayActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Calender")) {
                    startActivity(new Intent(getActivity(), CalendarActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Transport")) {
                    startActivity(new Intent(getActivity(), TransportActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Books")) {
                    startActivity(new Intent(getActivity(), BooksActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Notices")) {
                    startActivity(new Intent(getActivity(), NoticesActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("News")) {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Polls")) {
                    startActivity(new Intent(getActivity(), PollActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("eLearning")) {
                    startActivity(new Intent(getActivity(), LMSCategoryActivity.class));
                }

                if (dto.getTitle().equalsIgnoreCase("Courses")) {
                    startActivity(new Intent(getActivity(), CoursesActivity.class));
                }

                // WebviewActivity is started with no extras, so it gets nothing from this tile
                // except the launch itself.
                if (dto.getTitle().equalsIgnoreCase("Mark sheet")) {
                    startActivity(new Intent(getActivity(), WebviewActivity.class));
                }


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData immediately calls setRefreshing(false), so the spinner set here stops
                // as soon as the list has been rebuilt.
                mSwipeRefreshLayout.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");

                loadData();

            }
        });
        return view;
    }

    /**
     * Clearing first stops repeated calls, such as each swipe refresh, from duplicating tiles. The
     * order of the adds is the grid order, filled left to right and row by row, so "Attendance" is
     * the top-left tile and "Mark sheet" is the second tile on the last row.
     */
    private void loadData() {
        mSwipeRefreshLayout.setRefreshing(false);
        mList.clear();
        mList.add(new HomeModel("Attendance", "", R.drawable.ic_calendar));
        mList.add(new HomeModel("Gallery", "", R.drawable.ic_gallery));
        mList.add(new HomeModel("Assignment", "", R.drawable.ic_notebook));
        mList.add(new HomeModel("Fee", "", R.drawable.ic_cash));
        mList.add(new HomeModel("Birthdays", "", R.drawable.ic_birthday_cake));
        mList.add(new HomeModel("Calender", "", R.drawable.ic_weekly_calendar));
        mList.add(new HomeModel("Transport", "", R.drawable.ic_school_bus));
        mList.add(new HomeModel("Books", "", R.drawable.ic_books));
        mList.add(new HomeModel("My Exam", "", R.drawable.ic_test));
        mList.add(new HomeModel("Assessment", "", R.drawable.ic_evaluation));
        mList.add(new HomeModel("My Teachers", "", R.drawable.ic_classroom));
        mList.add(new HomeModel("Time Table", "", R.drawable.ic_schedule));
        mList.add(new HomeModel("Notices", "", R.drawable.ic_contract));
        mList.add(new HomeModel("News", "", R.drawable.ic_text_lines));
        mList.add(new HomeModel("Polls", "", R.drawable.ic_elections));
        mList.add(new HomeModel("eLearning", "", R.drawable.ic_e_learning));
        mList.add(new HomeModel("Courses", "", R.drawable.ic_ebook));
        mList.add(new HomeModel("Mark sheet", "", R.drawable.ic_marksheet));

    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including each return from an activity opened from the grid,
        // so the offline warning can appear again each time.
        checkConnection();
    }

    // Method to manually check connection status
    public void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected) {
        String message;
        // Only the offline case builds and shows a snackbar; when connected, a message is chosen
        // but nothing is displayed.
        if (isConnected) {
            message = getString(R.string.connected_to_internet);
        } else {
            message = getString(R.string.not_connected_to_internet);
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

            View sbView = snackbar.getView();
            // snackbar_text is the id of the Material snackbar's message view, and recolouring it
            // turns the warning text red.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
