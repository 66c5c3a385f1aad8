// Under one minified name the app uses for several same-shaped holders of six objects: the view
// bindings of ClipImageActivity and IssueViewHolder (six views), and, in PermissionHelper's
// request checks, XXPermissions' parsed manifest (b uses-sdk, c uses-permission entries,
// d application, e activities, f services). Callers cast each field to what they put there.
package androidx.appcompat.widget;

public final class z_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public z_2(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
