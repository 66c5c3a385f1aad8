// Stand-in for jPCT-AE's com.threed.jpct.Texture: keeps the size of the image it was made from
// (not its pixels, as nothing is drawn). Members the app calls, plus getWidth/getHeight.
package com.threed.jpct;

import android.graphics.Bitmap;

public class Texture {
    private final int width;
    private final int height;

    public Texture(Bitmap image) {
        width = image.getWidth();
        height = image.getHeight();
    }

    /** Would pack the pixel data; there is none to pack here. */
    public void compress() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
