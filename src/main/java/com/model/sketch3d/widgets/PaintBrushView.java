/*
 * Image view that records finger strokes as separate path and paint pairs and repaints them all
 * over its image on every draw. A touch-down with openPaint set stores a PaintData holding copies
 * of the current paint and path in undoPaths. Moves extend that last entry and invalidate. onDraw
 * clears an offscreen buffer, replays every entry in order and draws the buffer over the image.
 * The setters change the shared paint, so they affect only strokes begun afterwards; onSizeChanged
 * must run before drawing because it creates the buffer.
 */
package com.model.sketch3d.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.model.sketch3d.R;

import java.util.ArrayList;

public final class PaintBrushView extends AppCompatImageView {

    private static void getMMode$annotations() {

    }

    public PaintBrushView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    // 1: 普通画笔，2: 橡皮擦
    public final void setModel(long mode) {
        Paint paint = this.paint;
        PorterDuffXfermode pad;
        // Other values return without touching the paint. CLEAR strokes wipe buffer pixels, which
        // removes earlier strokes but not the image beneath, because super.onDraw draws that
        // separately.
        if (mode != 1L) {
            if (mode != 2L) {
                return;
            }
            pad = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        } else {
            pad = null;
        }

        paint.setXfermode(pad);
    }

    /**
     * When false, onTouchEvent declines touches, so they are not consumed here.
     */
    public final void setOpenPaint(boolean open) {
        this.openPaint = open;
    }

    /**
     * Indexes 0 to 3 pick fixed colours, and any other index falls back to one fixed hex colour.
     */
    public final void setPaintColor(int color) {
        int paintColor;
        switch (color) {
            case 0:
                paintColor = Color.WHITE;
                break;
            case 1:
                paintColor = Color.RED;
                break;
            case 2:
                paintColor = Color.YELLOW;
                break;
            case 3:
                paintColor = Color.BLUE;
                break;
            default:
                paintColor = Color.parseColor("#42b983");
                break;
        }

        this.paint.setColor(paintColor);

    }

    public final void setPaintSize(float size) {
        this.paint.setStrokeWidth(size);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Each size change resets style, colour, cap and width to the defaults, replacing values
        // set earlier, and replaces both bitmaps with blank ones of the new size.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.brush_color_4));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);

        Bitmap bufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bufferBitmap = bufferBitmap;
        this.bufferCanvas = new Canvas(this.bufferBitmap);
        // Nothing in this class draws to the hold bitmap; it is only reachable through
        // getMHoldCanvas.
        Bitmap holdBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.holdBitmap = holdBitmap;
        this.holdCanvas = new Canvas(this.holdBitmap);
    }


    
    /**
     * Renders the whole view, image plus strokes, into a new bitmap of the view's current size.
     */
    public final Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        Canvas bufferCanvas = this.bufferCanvas;
        // The buffer is cleared first because every stroke is replayed each frame.
        bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        for (PaintData paintData : (ArrayList<PaintData>) this.undoPaths) {
            this.bufferCanvas.drawPath(paintData.path, paintData.paint);
        }

        c.drawBitmap(this.bufferBitmap, 0.0F, 0.0F, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.openPaint) {
                    // The shared path only supplies the starting moveTo; the copy stored in
                    // PaintData is the one extended later. The paint copy fixes colour, width and
                    // mode for this stroke.
                    this.path.moveTo(event.getX(), event.getY());
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    Paint paintCopy = new Paint(this.paint);
                    Path pathCopy = new Path(this.path);
                    PaintData paintData = new PaintData();
                    paintData.paint = paintCopy;
                    paintData.path = pathCopy;
                    this.undoPaths.add(paintData);
                    break;
                }

                // Returning false on DOWN means the rest of that gesture is not delivered here.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (this.openPaint) {
                    ((PaintData) this.undoPaths.get(undoPaths.size() - 1)).path.quadTo(lastX, lastY, event.getX(), event.getY());
                    this.invalidate();
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    break;
                }

                return false;
            case MotionEvent.ACTION_UP:
                // Resetting lets the next DOWN start a fresh path instead of carrying earlier
                // moveTo points.
                this.path.reset();
                break;
        }

        return true;
    }

    public boolean openPaint;
    public final Path path = new Path();
    public final Paint paint = (new Paint(5)); // ANTI_ALIAS_FLAG | DITHER_FLAG
    /**
     * Strokes in draw order; each entry owns its own Path and Paint copies.
     */
    public final ArrayList undoPaths = new ArrayList<>();
    public float lastX;
    public float lastY;
    public final ArrayList redoPaths = new ArrayList<>();
    public Bitmap bufferBitmap;
    public Canvas bufferCanvas;
    public Bitmap holdBitmap;
    public Canvas holdCanvas;

    // The two canvases under the names the activity's listeners read them by.
    public final Canvas getMHoldCanvas() {
        return holdCanvas;
    }

    public final Canvas getMBufferCanvas() {
        return bufferCanvas;
    }
}
