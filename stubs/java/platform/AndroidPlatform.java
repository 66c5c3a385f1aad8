// Stand-in for RxHttp (not served): RxHttp's Android platform, kept under the name
// data/ResponseParser uses.
package platform;

public class AndroidPlatform extends Platform {
    @Override
    public boolean isAndroid() {
        return true;
    }
}
