// Stand-in for RxHttp (not served): LogUtil's static switches under their minified names, as
// App.java sets them (f = isDebug, g = isSegmentPrint, h = indentSpaces). The stand-in RxHttp
// logs each request to logcat (tag "RxHttp") while f is true.
package rxhttp.wrapper.utils;

public final class d_2 {
    public static boolean f;
    public static boolean g;
    public static int h = -1;

    private d_2() {
    }
}
