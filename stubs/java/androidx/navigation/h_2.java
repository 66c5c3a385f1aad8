// Stand-in under the minified name the app uses for two XXPermissions statics (not served; not a
// navigation class):
//   h_2.g(permissionInfoList, name, maxSdkVersion) = PermissionChecker.checkManifestPermission
//   h_2.Z(host, intent, requestCode)               = StartActivityManager.startActivityForResult
package androidx.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

import permission.ActivityHost;
import permissions.PermissionEntry;

public final class h_2 {
    private h_2() {
    }

    /**
     * Throws unless the manifest entries hold a uses-permission for the name whose
     * android:maxSdkVersion is at least maxSdkVersion.
     */
    public static void g(List<?> manifestPermissions, String name, int maxSdkVersion) {
        for (Object item : manifestPermissions) {
            PermissionEntry entry = (PermissionEntry) item;
            if (name.equals(entry.name)) {
                if (entry.maxSdkVersion < maxSdkVersion) {
                    throw new IllegalArgumentException("The android:maxSdkVersion=\"" + entry.maxSdkVersion + "\" of <uses-permission android:name=\""
                            + name + "\" /> in the AndroidManifest.xml file is too low for this request");
                }
                return;
            }
        }
        throw new IllegalStateException("Please register <uses-permission android:name=\"" + name + "\" /> in the AndroidManifest.xml file");
    }

    /** Starts the page; when no app can show it, the system settings home instead. */
    public static void Z(ActivityHost host, Intent intent, int requestCode) {
        try {
            host.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            host.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }
}
