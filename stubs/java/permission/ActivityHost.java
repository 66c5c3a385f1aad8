// Stand-in for XXPermissions' start-activity delegate for an Activity (not served), under the
// name the app uses: androidx.navigation.h_2.Z starts the settings page through it.
package permission;

import android.app.Activity;
import android.content.Intent;

public final class ActivityHost {
    private final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
