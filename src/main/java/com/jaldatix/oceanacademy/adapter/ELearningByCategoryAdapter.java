/*
 * Binds e-learning entries of a category to cards and chooses each card's action from the entry.
 * If the file type is YOUTUBE, a click extracts a video id and hands it to
 * Utils.watchYoutubeVideo. Otherwise, if there is a file name, a click first needs write
 * permission, then validates the name with isInsideFolder, enqueues a download from the
 * learning_managment uploads path and calls Utils.openDialogForDownloads. One DownloadManager,
 * fetched in the constructor, serves every click, and the context must be an AppCompatActivity
 * because of the permission casts.
 */
package com.jaldatix.oceanacademy.adapter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatix.oceanacademy.R;
import com.jaldatix.oceanacademy.model.ELeaningByCategoryModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;
import com.jaldatix.oceanacademy.utility.PermissionUtils;
import com.jaldatix.oceanacademy.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Lists e-learning material by category: YouTube entries open the video, entries with a file name
 * download into Downloads/JaldaTix/ELearning, and the rest hide the action.
 */
public class ELearningByCategoryAdapter extends RecyclerView.Adapter<ELearningByCategoryAdapter.MyViewHolder> {

    private List<ELeaningByCategoryModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = ELearningByCategoryAdapter.class.getSimpleName();
    private DownloadManager downloadManager;

    public ELearningByCategoryAdapter(Context mContext, List<ELeaningByCategoryModel> mList,TextView tvInfo){
        this.mContext=mContext;
        this.mList=mList;
        this.tvInfo = tvInfo;
        this.downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject,tvTitle,tvDate,tvDownload;
        public CardView mCardView;
        public MyViewHolder(View view) {
            super(view);
            tvSubject = view.findViewById(R.id.tvSubject);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            tvDownload = view.findViewById(R.id.tvDownload);
            mCardView = view.findViewById(R.id.mCardView);
        }
    }

    @Override
    public ELearningByCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elearning_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ELearningByCategoryAdapter.MyViewHolder mHolder, int position) {
        final ELeaningByCategoryModel model = mList.get(position);
        mHolder.tvSubject.setText(model.getSubject());
        // Title line joins chapter and title; for example, chapter 2 named Tides renders as
        // "Chapter : 2 Tides".
        mHolder.tvTitle.setText("Chapter : " + model.getChapter() + " " + model.getTitle());
        mHolder.tvDate.setText(Utils.getTimeStamp(model.getDate()));

        // Visibility is restored on every bind, since a recycled holder may still be GONE from an
        // entry that had no file name.
        mHolder.tvDownload.setVisibility(View.VISIBLE);
        // Null file types fall through to the download branch, and "YOUTUBE" is matched in any
        // letter case.
        if(model.getFileType()!=null && model.getFileType().equalsIgnoreCase("YOUTUBE")){
            mHolder.tvDownload.setText("Watch Video");
            mHolder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is the v parameter of a watch link, else the last path segment (youtu.be/ID).
                    Uri link = Uri.parse(model.getUrl().trim());
                    String videoID = link.getQueryParameter("v") != null ? link.getQueryParameter("v") : link.getLastPathSegment();
                    Utils.watchYoutubeVideo(mContext,videoID);
                }
            });
        }else {
            if(model.getFilename()!=null){
                mHolder.tvDownload.setText("Download");
                mHolder.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If write permission is missing, the click only asks for it with request
                        // code 0; no download is queued on this tap.
                        if(PermissionUtils.hasPermission((AppCompatActivity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                            // The name is checked before use, because it becomes part of both the
                            // URL and the destination path. "lesson.pdf" is accepted, but
                            // "../../y.pdf" escapes Downloads/JaldaTix/ELearning and is only
                            // logged.
                            if(!isInsideFolder("JaldaTix/ELearning", model.getFilename())){
                                Log.e(TAG,"Invalid file name: " + model.getFilename());
                                return;
                            }

                            // No slash is inserted after the base URL, so the value from ApiLoader
                            // must already end with one.
                            Uri uri = Uri.parse(ApiLoader.getBaseUrl(mContext) + "uploads/learning_managment/" +model.getFilename());
                            Log.e(TAG,uri + " <<<");
                            // Create request for android download manager
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            // Downloads may use Wi-Fi or mobile networks, but not while roaming.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle("JaldaTix");
                            request.setDescription("Downloading " + model.getFilename());
                            request.setVisibleInDownloadsUi(true);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                            // The destination uses the same folder that isInsideFolder validated,
                            // so the file is saved as Downloads/JaldaTix/ELearning/<name>.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/JaldaTix/ELearning/" + model.getFilename());



                            // The request is only queued here; the download runs later in the
                            // system service, so the dialog that follows appears while it is still
                            // in progress.
                            downloadManager.enqueue(request);

                            // "ELearning/" refers to the same subfolder the request writes into.
                            Utils.openDialogForDownloads(mContext,"ELearning/",model.getFilename());

                        }else {
                            PermissionUtils.requestPermissions((AppCompatActivity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    0);
                        }
                    }
                });
            }else {
                mHolder.tvDownload.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns true only if fileName, resolved under Downloads/folder, ends up strictly below it.
     * getCanonicalFile resolves "..", so "../x.pdf" maps to Downloads/JaldaTix/x.pdf and fails; a
     * name equal to the folder fails the separator suffix. An IOException is treated as outside.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            // Canonical forms of both paths are compared, so "..", "." and links resolve
            // identically on each side.
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            // The separator suffix rejects look-alike siblings. For base .../ELearning, the target
            // .../ELearningOld/b.pdf shares the plain prefix but not .../ELearning/, so the result
            // is false.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
