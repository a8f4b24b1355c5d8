// Stands in for AndroidUtilCode: NetworkUtils. registerNetworkStatusChangedListener(listener):
// the listener hears onConnected(type) / onDisconnected() when the connectivity broadcast reports a
// change of state.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public final class NetworkUtils {

    private static final Set<OnNetworkStatusChangedListener> LISTENERS = new LinkedHashSet<>();
    private static BroadcastReceiver receiver;
    private static NetworkType lastType;

    private NetworkUtils() {
    }

    public static void registerNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LISTENERS.add(listener);
                if (receiver == null) {
                    lastType = getNetworkType();
                    receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // The type is read as soon as the broadcast arrives in this stub,
                            // while the library waits about a second before reading it.
                            NetworkType type = getNetworkType();
                            if (type == lastType) {
                                return;
                            }
                            lastType = type;
                            for (OnNetworkStatusChangedListener l : LISTENERS.toArray(new OnNetworkStatusChangedListener[0])) {
                                if (type == NetworkType.NETWORK_NO) {
                                    l.onDisconnected();
                                } else {
                                    l.onConnected(type);
                                }
                            }
                        }
                    };
                    Utils.getApp().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Every mobile connection is NETWORK_MOBILE here. The library's NetworkType has no
                // such value and splits mobile into generation values such as NETWORK_4G.
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }
}
