package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblavia.schoolparent.helper.MyApplication;

/**
 * Connectivity checks on the application context, and the receiver that tells the current screen
 * when connectivity changes (registered for CONNECTIVITY_ACTION while a screen is resumed).
 */
public class NetworkUtils {

    /**
     * The screen told about connectivity changes; the last one set wins.
     */
    public static ConnectionListener listener;

    /**
     * Created on the first getReceiver call and kept afterwards; null before that.
     */
    public static ConnectivityReceiver receiver;

    /**
     * Told the connectivity after each connectivity broadcast.
     */
    public interface ConnectionListener {
        void onConnectivityChanged(boolean isConnected);
    }

    /**
     * One shared receiver, so the screens register and unregister the same instance.
     */
    public static synchronized BroadcastReceiver getReceiver() {
        // The lock keeps two first callers from creating two receivers, which would leave a screen
        // unregistering an instance it never registered.
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
        }
        return receiver;
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected() {
        // Uses the application instance, so no screen is held. A missing manager and no active
        // network both report false.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Same check as isConnected.
     */
    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    /**
     * Same check as isConnected.
     */
    public static boolean isInternetAvailable() {
        return isConnected();
    }

    /**
     * Passes each connectivity broadcast on to the listener.
     */
    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                // The state is read again here instead of from the intent, so the listener gets
                // the same answer isConnected gives.
                listener.onConnectivityChanged(isConnected());
            }
        }
    }
}
