/*
 * Shows gallery folders as cards, each with the folder name and an image that Glide loads from the
 * model's file name. Binding shows the row's progress bar and starts a Glide request into the
 * row's ImageView. The request listener hides the bar whether the load succeeds or fails. The
 * caller's list is stored without copying and read by position on each bind.
 */
package com.jaldatix.oceanacademy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.GalleryFolderModel;
import com.jaldatix.oceanacademy.utility.GlideApp;

import java.util.List;

public class GalleryFolderAdapter extends RecyclerView.Adapter<GalleryFolderAdapter.MyViewHolder> {

    private List<GalleryFolderModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = GalleryFolderAdapter.class.getSimpleName();


    public GalleryFolderAdapter(Context mContext, List<GalleryFolderModel> mList,TextView tvInfo){
        this.mContext=mContext;
        this.mList=mList;
        this.tvInfo = tvInfo;
    }


    /**
     * tvTitle is private, but onBindViewHolder can still reach it because MyViewHolder is an inner
     * class of this adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        public ImageView ivImage;
        public CardView mCardView;
        public ProgressBar mProgressBar;
        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivImage = view.findViewById(R.id.ivImage);
            mCardView = view.findViewById(R.id.mCardView);
            mProgressBar = view.findViewById(R.id.mProgressBar);
        }
    }

    @Override
    public GalleryFolderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_folder_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GalleryFolderAdapter.MyViewHolder mHolder, int position) {
        final GalleryFolderModel model = mList.get(position);

        mHolder.tvTitle.setText(model.getFolderName());
        // getFileName is logged and then passed to Glide as the load source, so it is what the
        // image is fetched from.
        Log.e(TAG,model.getFileName());

        // Shown again on each bind, since a recycled holder hid it when its last image loaded.
        mHolder.mProgressBar.setVisibility(View.VISIBLE);
        // A half-size thumbnail is requested along with the full image. The AUTOMATIC disk cache
        // lets Glide choose what to store, the placeholder shows until a result arrives, and
        // fitCenter scales the image to fit. Calling into on the same ImageView clears its earlier
        // request, so a recycled row does not get the previous folder's image.
        GlideApp.with(mContext)
                .load(model.getFileName())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide still update the ImageView
                    // itself; the listener only hides the bar.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object imageModel, Target<Drawable> target, boolean isFirstResource) {
                        mHolder.mProgressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object imageModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mHolder.mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .fitCenter()
                .placeholder(R.drawable.place_holder_single)
                .into(mHolder.ivImage);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
