// Stand-in under the minified name used by ModelExhibitionActivity.onDestroy
// (`com.threed.jpct.t0_2.e().c()`): jPCT-AE's TextureManager.getInstance().flush().
package com.threed.jpct;

public final class t0_2 {
    private static final t0_2 INSTANCE = new t0_2();

    /** TextureManager.getInstance(). */
    public static t0_2 e() {
        return INSTANCE;
    }

    /** TextureManager.flush(): forgets every texture. */
    public void c() {
        TextureManager.getInstance().flush();
    }
}
