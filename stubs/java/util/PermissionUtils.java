// Stand-in for XXPermissions' PermissionUtils.containsPermission under the name the app's Kotlin
// callers use (the same helper as permissions.PermissionUtils).
package util;

import java.util.Collection;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean containsPermission(Collection<String> names, String permission) {
        return permissions.PermissionUtils.containsPermission(names, permission);
    }
}
