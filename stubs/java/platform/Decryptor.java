// Stand-in for RxHttp (not served): the place of RxHttpPlugins' result decoder, kept under the
// name data/ResponseParser uses. The app sets no decoder, so this holds none and decodes nothing.
package platform;

public final class Decryptor {
    public static final Decryptor instance = new Decryptor();

    private Decryptor() {
    }
}
