/*
 * Sets up the util library when the process starts, then records in AppInfo.hasNet whether a
 * connected network exists, and keeps the flag updated through a connectivity callback.
 */
package com.lordenor.studentend;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.blankj.utilcode.util.Utils;
import com.lordenor.lib_core.AppInfo.AppInfo;

/**
 * 应用入口：initialises the util library (SPUtils and the toasts use it) and keeps
 * AppInfo.hasNet current.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else in onCreate, so later code can rely on the library's helpers.
        Utils.init(this);
        final ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Set before the callback is registered, so the flag is correct from the start.
        AppInfo.hasNet = isConnected(manager);
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                AppInfo.hasNet = true;
            }

            @Override
            public void onLost(Network network) {
                // Losing one network does not mean losing all of them, so the flag is read again
                // from the active network instead of being set to false.
                AppInfo.hasNet = isConnected(manager);
            }
        });
    }

    private static boolean isConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null result means there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }
}
