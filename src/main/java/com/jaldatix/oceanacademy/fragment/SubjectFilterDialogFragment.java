/*
 * Lists a set of assignments in a bottom sheet and reports the subject ID of the tapped row to the
 * host activity, then closes. The list arrives as a Serializable argument from newInstance and is
 * shown through SubjectFilterAdapter. onAttach casts the host context to OnSubjectSelected, so any
 * activity that shows this sheet must implement that interface.
 */
package com.jaldatix.oceanacademy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.adapter.SubjectFilterAdapter;
import com.jaldatix.oceanacademy.model.AssignmentModel;
import com.jaldatix.oceanacademy.utility.MyDividerItemDecoration;
import com.jaldatix.oceanacademy.utility.RecyclerTouchListener;
import com.jaldatix.oceanacademy.utility.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * A simple {@link BottomSheetDialogFragment} subclass.
 * Use the {@link SubjectFilterDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubjectFilterDialogFragment extends BottomSheetDialogFragment {
    private static final String KEY_MODEL = "model";

    private static String TAG = "SubjectFilterDialogFragment";

    private ArrayList<AssignmentModel> mList;
    private SubjectFilterAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private ArrayList<AssignmentModel> mFilteredList;
    private OnSubjectSelected mListener;

    public SubjectFilterDialogFragment() {
        // Required empty public constructor
    }


    /**
     * ArrayList is Serializable, but the elements are serialized too, so AssignmentModel must also
     * be serializable.
     */
    public static SubjectFilterDialogFragment newInstance(ArrayList<AssignmentModel> mList) {

        Bundle args = new Bundle();
        SubjectFilterDialogFragment fragment = new SubjectFilterDialogFragment();
        args.putSerializable(KEY_MODEL, mList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context does not implement OnSubjectSelected, this cast throws
        // ClassCastException as soon as the fragment attaches.
        this.mListener=(OnSubjectSelected)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the custom bottom sheet
        // theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subject_filter_dialog, container, false);
        Utils.expandedBottomSheet(getDialog());
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // This unchecked cast relies on newInstance having stored an ArrayList of AssignmentModel;
        // the bundle is used without a null check.
        mList = (ArrayList<AssignmentModel>) bundle.getSerializable(KEY_MODEL);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);

        mAdapter = new SubjectFilterAdapter(getActivity(), mList);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter is built from mList, so the tapped position indexes the same list.
                AssignmentModel dto = mList.get(position);
                mListener.OnSubjectSelected(dto.getSubjectID());
                // The listener is told first and the sheet is closed afterwards, so the host
                // receives the subject ID while this fragment is still attached.
                getDialog().dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Callback the host activity implements to receive the chosen row's subject ID.
     */
    public interface OnSubjectSelected{
        public void OnSubjectSelected(String subjectID);
    }
}
