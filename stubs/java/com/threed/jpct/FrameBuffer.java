// Stand-in for jPCT-AE's com.threed.jpct.FrameBuffer: a target of the given size on a GL context.
// clear(color) fills the surface with the plain color; nothing else is drawn.
package com.threed.jpct;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
    private GL10 gl;
    private final int width;
    private final int height;

    public FrameBuffer(GL10 gl, int width, int height) {
        this.gl = gl;
        this.width = width;
        this.height = height;
    }

    /** Clears to an ARGB color. */
    public void clear(int color) {
        if (gl != null) {
            gl.glClearColor((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }
    }

    /** GLSurfaceView swaps the buffers itself; nothing to do. */
    public void display() {
    }

    public void dispose() {
        gl = null;
    }
}
