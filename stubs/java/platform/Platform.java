// Stand-in for RxHttp (not served): rxhttp.Platform, kept under the name data/ResponseParser
// uses (Platform.instance, an AndroidPlatform when android.os.Build is present).
package platform;

public class Platform {
    public static final Platform instance = find();

    private static Platform find() {
        try {
            Class.forName("android.os.Build", false, Platform.class.getClassLoader());
            return new AndroidPlatform();
        } catch (ClassNotFoundException e) {
            return new Platform();
        }
    }

    public boolean isAndroid() {
        return false;
    }
}
