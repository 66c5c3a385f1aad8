// Stand-in for XXPermissions' AndroidManifestInfo.PermissionInfo (not served): one
// <uses-permission> of the manifest. maxSdkVersion is Integer.MAX_VALUE when the attribute is absent.
package permissions;

public final class PermissionEntry {
    /** android:usesPermissionFlags="neverForLocation". */
    public static final int NEVER_FOR_LOCATION = 0x10000;

    public String name;
    public int maxSdkVersion = Integer.MAX_VALUE;
    public int usesPermissionFlags;
}
