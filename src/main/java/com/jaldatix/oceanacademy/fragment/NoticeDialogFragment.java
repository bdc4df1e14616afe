/*
 * Displays one notice in a bottom sheet: its plain-text title, its body rendered from HTML, and
 * its date formatted by Utils.getTimeStamp. The model arrives as a Serializable argument stored by
 * newInstance and is read back in onViewCreated.
 */
package com.jaldatix.oceanacademy.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.NoticeModel;
import com.jaldatix.oceanacademy.utility.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NoticeDialogFragment extends BottomSheetDialogFragment {
    private static final String KEY_MODEL = "model";

    private static String TAG = "NoticeDialogFragment";

    public TextView tvTitle, tvDate, tvNotice;
    private NoticeModel mDto;

    public CardView mCardView;

    public NoticeDialogFragment() {
        // Required empty public constructor
    }


    public static NoticeDialogFragment newInstance(NoticeModel dto) {

        Bundle args = new Bundle();
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        args.putSerializable(KEY_MODEL, dto);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_dialog, container, false);
        Utils.expandedBottomSheet(getDialog());
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The bundle and model are used without a null check, so the fragment must be created
        // through newInstance with a non-null model.
        mDto = (NoticeModel) bundle.getSerializable(KEY_MODEL);
        Log.e(TAG, mDto.toString());

        tvTitle = view.findViewById(R.id.tvTitle);
        tvNotice = view.findViewById(R.id.tvNotice);
        tvDate = view.findViewById(R.id.tvDate);
        mCardView = view.findViewById(R.id.mCardView);

        // Unlike the notice body, the title is set as plain text, so any HTML tags in it appear
        // literally.
        tvTitle.setText(mDto.getTitle());

        // The COMPACT-mode fromHtml overload needs API 24 (N); older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNotice.setText(Html.fromHtml(mDto.getNotice(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNotice.setText(Html.fromHtml(mDto.getNotice()));
        }

        tvDate.setText(Utils.getTimeStamp(mDto.getDate()));
    }
}
