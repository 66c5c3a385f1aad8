// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions; not served), under the
// name the app uses. onGranted gets the granted names (allGranted: nothing was denied); onDenied
// gets the denied names (doNotAskAgain: at least one was denied for good).
package permission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted(ArrayList<String> permissions, boolean allGranted);

    void onDenied(ArrayList<String> permissions, boolean doNotAskAgain);
}
