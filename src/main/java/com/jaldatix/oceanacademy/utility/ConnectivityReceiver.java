/*
 * Tells whether the device has a connected network by asking the ConnectivityManager of the
 * application instance, so callers need no Context; with no active network it answers false.
 */
package com.jaldatix.oceanacademy.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaldatix.oceanacademy.OceanAcademyApp;

public class ConnectivityReceiver {

    /** True while the device has a connected network. */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) OceanAcademyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
