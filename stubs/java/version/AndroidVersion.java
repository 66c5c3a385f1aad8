// Stand-in for XXPermissions' AndroidVersion (not served): is the device at least Android 10/11/13.
package version;

import android.os.Build;

public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
