// Stand-in for XXPermissions' OnPermissionInterceptor (not served): what happens when a request
// must be asked, when permissions are granted, and when the request is over.
package permissions;

import android.app.Activity;

import java.util.List;

import permission.PermissionCallback;

public interface PermissionInterceptor {
    void launchPermissionRequest(Activity activity, List<String> permissions, PermissionCallback callback);

    void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                  boolean allGranted, PermissionCallback callback);

    void finishPermissionRequest();
}
