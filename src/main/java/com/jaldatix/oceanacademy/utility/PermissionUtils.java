/*
 * Static wrappers over the AndroidX permission helpers: one checks a single runtime permission,
 * the other starts the system request, whose answer reaches the activity's
 * onRequestPermissionsResult with the same requestCode.
 */
package com.jaldatix.oceanacademy.utility;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(AppCompatActivity activity, String permission) {
        // Only PERMISSION_GRANTED gives true; a denied permission gives false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(AppCompatActivity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
