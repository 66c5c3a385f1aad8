// Stand-in for XXPermissions' default OnPermissionInterceptor (not served). The int is the
// minifier's merge tag and means nothing. A request goes to the system through the activity's
// ActivityResultRegistry (RequestMultiplePermissions: Activity.requestPermissions, answered in
// ComponentActivity.onRequestPermissionsResult). The answer is reported on the main thread:
// onGranted(granted, nothing denied) when any was granted, then onDenied(denied, doNotAskAgain)
// when any was denied, doNotAskAgain being true when the system will no longer show its dialog
// for one of them (shouldShowRequestPermissionRationale false after the denial).
package interceptor;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import permission.PermissionCallback;
import permissions.PermissionApi;
import permissions.PermissionInterceptor;

public class DefaultInterceptor implements PermissionInterceptor {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public DefaultInterceptor(int tag) {
    }

    /** The activity must be a ComponentActivity (the app's are AppCompatActivity). */
    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, PermissionCallback callback) {
        final List<String> requested = new ArrayList<>(permissions);
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_request#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    onResult(activity, requested, result, callback);
                }));
        launcher.get(0).launch(requested.toArray(new String[0]));
    }

    private void onResult(Activity activity, List<String> requested, Map<String, Boolean> result, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : requested) {
            if (Boolean.TRUE.equals(result.get(permission)) || PermissionApi.delegate.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // No answer for it (an interrupted request) is an ordinary denial.
                if (result.containsKey(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            grantedPermissionRequest(activity, requested, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
        finishPermissionRequest();
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                         boolean allGranted, PermissionCallback callback) {
        callback.onGranted(new ArrayList<>(grantedPermissions), allGranted);
    }

    @Override
    public void finishPermissionRequest() {
    }
}
