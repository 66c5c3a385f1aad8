// Stand-in for RxHttp (not served): the scope enum of RxHttp's log JSON printer (JSONStringer),
// under the minified name that app/permission/PermissionHelper.java uses in its dead copy of
// that printer.
package rxhttp.wrapper.utils;

public enum e_2 {
    EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_KEY, NONEMPTY_OBJECT, NULL
}
