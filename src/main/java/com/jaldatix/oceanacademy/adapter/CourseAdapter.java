/*
 * Binds course material entries to cards and sets each card's action button by entry type. A
 * YOUTUBE entry passes a video id to Utils.watchYoutubeVideo. An entry with a file name gets a
 * Download click that, once write permission is held, validates the name with isInsideFolder,
 * queues one DownloadManager request, then calls Utils.openDialogForDownloads. The DownloadManager
 * is looked up once in the constructor and shared by every click handler. The context must be an
 * AppCompatActivity for the permission calls.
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
import com.jaldatix.oceanacademy.model.CourseModel;
import com.jaldatix.oceanacademy.utility.ApiLoader;
import com.jaldatix.oceanacademy.utility.PermissionUtils;
import com.jaldatix.oceanacademy.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Lists course material: YouTube entries open the video, entries with a file name download into
 * Downloads/JaldaTix/Course, and the rest hide the action.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {

    private List<CourseModel> mList;
    private Context mContext;
    private TextView tvInfo;
    private static String TAG = CourseAdapter.class.getSimpleName();
    private DownloadManager downloadManager;

    public CourseAdapter(Context mContext, List<CourseModel> mList,TextView tvInfo){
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
    public CourseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CourseAdapter.MyViewHolder mHolder, int position) {
        final CourseModel model = mList.get(position);
        mHolder.tvSubject.setText(model.getSubject());
        // Chapter and title share one line; for example, chapter 3 titled Waves shows "Chapter : 3
        // Waves".
        mHolder.tvTitle.setText("Chapter : " + model.getChapter() + " " + model.getTitle());
        mHolder.tvDate.setText(Utils.getTimeStamp(model.getDate()));

        // Reset to visible first, because a recycled holder may have been hidden by an earlier
        // entry without a file name.
        mHolder.tvDownload.setVisibility(View.VISIBLE);
        // A null file type skips to the download branch instead of throwing. The match ignores
        // case, so "youtube" also counts.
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
                        // Without write permission, this click only requests the permission with
                        // request code 0 and downloads nothing.
                        if(PermissionUtils.hasPermission((AppCompatActivity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                            // The same name is used in the server path and the local destination,
                            // so it is checked first. "notes.pdf" passes, while "../../x.pdf"
                            // resolves above Downloads/JaldaTix/Course and is only logged.
                            if(!isInsideFolder("JaldaTix/Course", model.getFilename())){
                                Log.e(TAG,"Invalid file name: " + model.getFilename());
                                return;
                            }

                            // The base URL is joined to the path with no separator added, so it
                            // needs its own trailing slash.
                            Uri uri = Uri.parse(ApiLoader.getBaseUrl(mContext) + "uploads/study_material/" +model.getFilename());
                            Log.e(TAG,uri + " <<<");
                            // Create request for android download manager
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            // Either Wi-Fi or mobile data may carry the download, but not while
                            // roaming.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle("JaldaTix");
                            request.setDescription("Downloading " + model.getFilename());
                            request.setVisibleInDownloadsUi(true);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                            // The destination matches the folder checked above, so the file lands
                            // in Downloads/JaldaTix/Course under its own name.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/JaldaTix/Course/" + model.getFilename());



                            // enqueue only queues the work and returns at once, so the dialog
                            // below opens before the file has finished downloading.
                            downloadManager.enqueue(request);

                            // "Course/" names the same subfolder as the destination above.
                            Utils.openDialogForDownloads(mContext,"Course/",model.getFilename());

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
     * True only when fileName, resolved against Downloads/folder, lands strictly inside that
     * folder. Canonical paths collapse "..", so "../a.pdf" becomes Downloads/JaldaTix/a.pdf and
     * is rejected; a name resolving to the folder itself fails the separator check. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            // Both sides are made canonical, so ".." segments and links are resolved the same way
            // before the prefix comparison.
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            // The trailing separator keeps sibling folders out. With base .../Course, a target
            // .../CourseNotes/a.pdf starts with .../Course but not with .../Course/, so it is
            // rejected.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
