/*
 * newInstance stores a copy of the events in the fragment's arguments under KEY_MODEL.
 * onCreateView inflates calendar_details_dialog and asks Utils to expand the sheet. onViewCreated
 * reads the events back and shows one text line each in a plain ListView.
 */
package com.jaldatix.oceanacademy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.CalendarModel;
import com.jaldatix.oceanacademy.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the events of one calendar day, passed in through newInstance: each with its
 * title and whether it is a holiday or an event.
 */
public class CalendarDetailsDialogFragment extends BottomSheetDialogFragment {
    private static final String KEY_MODEL = "model";

    public CalendarDetailsDialogFragment() {
        // Required empty public constructor
    }


    public static CalendarDetailsDialogFragment newInstance(List<CalendarModel> mEvents) {

        Bundle args = new Bundle();
        CalendarDetailsDialogFragment fragment = new CalendarDetailsDialogFragment();
        // The events are copied into an ArrayList, which is Serializable whatever List the caller
        // passes; unlike fields, the arguments Bundle is kept across recreation.
        args.putSerializable(KEY_MODEL, new ArrayList<>(mEvents));
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_details_dialog, container, false);
        Utils.expandedBottomSheet(getDialog());
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast is unchecked, so the Bundle must hold only the list that newInstance stored.
        List<CalendarModel> mList = (List<CalendarModel>) getArguments().getSerializable(KEY_MODEL);
        List<String> lines = new ArrayList<>();
        for (CalendarModel model : mList) {
            // The holiday and event flags add suffixes: a title X that is both shows X - Holiday -
            // Event, and one that is neither shows X.
            lines.add(model.getTitle() + (model.isHoliday() ? " - Holiday" : "") + (model.isEvent() ? " - Event" : ""));
        }
        ListView mListView = view.findViewById(R.id.mListView);
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
    }
}
