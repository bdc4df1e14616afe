package com.jaldatix.oceanacademy.utility;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaldatix.oceanacademy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /** A date as the screens show it, such as "18 Dec 2026"; no date gives an empty text. */
    public static String getTimeStamp(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /** Opens the video in the YouTube app, or its web page where no app takes the app's link. */
    public static void watchYoutubeVideo(Context context, String id) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id)));
        }
    }

    /** Tells that fileName is being downloaded into Downloads/JaldaTix/folder. */
    public static void openDialogForDownloads(Context context, String folder, String fileName) {
        new AlertDialog.Builder(context)
                .setTitle("Downloading")
                .setMessage("The file is being downloaded into Downloads/JaldaTix/" + folder + fileName)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Opens a bottom sheet dialog fully expanded once it shows. */
    public static void expandedBottomSheet(Dialog dialog) {
        dialog.setOnShowListener(d -> {
            View sheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
