// Stand-in for XXPermissions' per-version permission delegate (not served): is a permission
// granted on this device.
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionDelegate {
    /**
     * WRITE_EXTERNAL_STORAGE gives an app targeting Android 11 or later nothing on such a device
     * (scoped storage), and from Android 13 it is never granted; there it counts as granted.
     * Every other name is granted when the system says so.
     */
    public boolean isGranted(Context context, String permission) {
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30
                && context.getApplicationInfo().targetSdkVersion >= 30) {
            return true;
        }
        // MANAGE_EXTERNAL_STORAGE also lands here and reads as denied; XXPermissions checks it
        // with Environment.isExternalStorageManager.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
