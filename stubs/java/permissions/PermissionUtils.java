// Stand-in for XXPermissions' PermissionUtils (not served): name comparison, the parsed manifest,
// and the settings page for denied permissions.
package permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Collection;
import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean containsPermission(Collection<String> permissions, String permission) {
        for (String name : permissions) {
            if (equalsPermission(name, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalsPermission(String a, String b) {
        return a != null && a.equals(b);
    }

    /**
     * The app's parsed manifest, or null when it cannot be read; PermissionHelper then skips its
     * manifest checks. This stand-in does not parse the packaged binary manifest, so it is always
     * null.
     */
    public static AndroidManifestInfo parseManifest(Context context) {
        return null;
    }

    /** The app's details page in the system settings, where its permissions can be turned on. */
    public static Intent getSmartPermissionIntent(Context context, List<String> permissions) {
        // The list is ignored and the intent always targets the app details page; XXPermissions
        // picks a special page for permissions like MANAGE_EXTERNAL_STORAGE.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
