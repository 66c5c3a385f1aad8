// Stand-in for XXPermissions' Permission (not served): the names a request may carry (its String
// fields are read by reflection) and the Android version that brought each one in.
package permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    private Permission() {
    }

    /** The API level that introduced the permission; 23 (runtime permissions) for older ones. */
    public static int getIntroducedSdk(String permission) {
        switch (permission) {
            case ACCESS_MEDIA_LOCATION:
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
            case "android.permission.ACTIVITY_RECOGNITION":
                return 29;
            case MANAGE_EXTERNAL_STORAGE:
                return 30;
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_ADVERTISE":
                return 31;
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
            case READ_MEDIA_AUDIO:
            case "android.permission.POST_NOTIFICATIONS":
            case "android.permission.NEARBY_WIFI_DEVICES":
            case "android.permission.BODY_SENSORS_BACKGROUND":
                return 33;
            case READ_MEDIA_VISUAL_USER_SELECTED:
                return 34;
            default:
                return 23;
        }
    }
}
