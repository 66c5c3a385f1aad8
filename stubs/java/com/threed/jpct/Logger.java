// Stand-in for jPCT-AE's Logger (not served), with the one member LoadModelFilesTask calls.
package com.threed.jpct;

import android.util.Log;

public final class Logger {
    public static final int ERROR = 0;
    public static final int WARNING = 1;
    public static final int MESSAGE = 2;

    private Logger() {
    }

    /** Writes the message to logcat at the level's priority. */
    public static void log(String message, int level) {
        if (level == ERROR) {
            Log.e("jPCT-AE", message);
        } else if (level == WARNING) {
            Log.w("jPCT-AE", message);
        } else {
            Log.i("jPCT-AE", message);
        }
    }
}
