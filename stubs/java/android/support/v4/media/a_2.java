// Under a minified name PermissionHelper's kind 13 (RxHttp's JSON log printer) calls before it
// writes a string value, with that printer's serialize hook, which nothing sets (always null).
// The merged code shows no effect of the call; this stand-in has none.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static void y(Object serializeHook) {
    }
}
