// Stand-in for XXPermissions' AndroidManifestInfo (not served): the app's parsed manifest, under
// the field names PermissionHelper's request checks read: b uses-sdk, c uses-permission entries,
// d application, e activities, f services. Callers cast each field to what they put there.
package permissions;

public final class AndroidManifestInfo {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public AndroidManifestInfo(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** The manifest's application element: c is its android:requestLegacyExternalStorage. */
    public static final class ApplicationInfo {
        public boolean c;
    }
}
