/*
 * Displays one news item in a bottom sheet. newInstance stores the model in the arguments, and
 * onCreateView inflates the layout and passes the sheet's dialog to a helper. onViewCreated reads
 * the model back, renders its news, headline and title as HTML, and sets a date line. It then
 * loads the item's image with Glide, hiding the progress bar whether the load succeeds or fails.
 * The back icon dismisses the sheet.
 */
package com.jaldatix.oceanacademy.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.NewsModel;
import com.jaldatix.oceanacademy.utility.GlideApp;
import com.jaldatix.oceanacademy.utility.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NewsDialogFragment extends BottomSheetDialogFragment {
    private static final String KEY_MODEL = "model";

    private static String TAG = "NewsDialogFragment";

    private TextView tvSubject, tvDate;
    private TextView tvHeadline, tvTitle;
    public ImageView ivBack;
    private NewsModel mDto;
    public ImageView ivImage;
    public ProgressBar mProgressBar;
    public CardView mCardView;

    public NewsDialogFragment() {
        // Required empty public constructor
    }


    /**
     * The model travels as a Serializable under KEY_MODEL, so NewsModel must be serializable and
     * is restored from the bundle if the fragment is recreated.
     */
    public static NewsDialogFragment newInstance(NewsModel dto) {

        Bundle args = new Bundle();
        NewsDialogFragment fragment = new NewsDialogFragment();
        args.putSerializable(KEY_MODEL, dto);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_dialog, container, false);
        // For a dialog fragment the dialog is already created before onCreateView runs, so
        // getDialog() here returns the sheet being shown.
        Utils.expandedBottomSheet(getDialog());
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Both the bundle and the model are used without a null check, so the fragment must be
        // created through newInstance with a non-null model.
        mDto = (NewsModel) bundle.getSerializable(KEY_MODEL);
        Log.e(TAG, mDto.toString());

        ivBack = view.findViewById(R.id.ivBack);
        tvSubject = view.findViewById(R.id.tvSubject);
        tvDate = view.findViewById(R.id.tvDate);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivImage = view.findViewById(R.id.ivImage);
        mCardView = view.findViewById(R.id.mCardView);
        mProgressBar = view.findViewById(R.id.mProgressBar);

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // devices fall back to the one-argument form. The same check repeats for each field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvSubject.setText(Html.fromHtml(mDto.getNews(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSubject.setText(Html.fromHtml(mDto.getNews()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvHeadline.setText(Html.fromHtml(mDto.getHeadlines(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvHeadline.setText(Html.fromHtml(mDto.getHeadlines()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(mDto.getTitle(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTitle.setText(Html.fromHtml(mDto.getTitle()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The date line joins two fields, giving text of the form "<addedOn> by <addedBy>".
            tvDate.setText(mDto.getAddedOn() + " by " + mDto.getAddedBy());
        } else {
            tvDate.setText(mDto.getAddedOn() + " by " + mDto.getAddedBy());
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Glide loads the image URL or path from the model into ivImage, showing news_placeholder
        // until a result arrives.
        GlideApp.with(getActivity())
                .load(mDto.getImage())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        // Returning false from either callback lets Glide go on and set the error
                        // or loaded drawable on the target as usual; the listener only hides the
                        // progress bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.drawable.news_placeholder)
                .into(ivImage);

    }
}
