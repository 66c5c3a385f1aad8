// Stand-in under the minified name PermissionHelper uses for XXPermissions'
// AndroidManifestInfo.ApplicationInfo (not served; not an appcompat class): c is the
// application's android:requestLegacyExternalStorage.
package androidx.appcompat.app;

public final class x0_2 {
    public boolean c;
}
