/*
 * Draws a crop frame over an image: a translucent mask with a hole cut out, and a border around
 * the hole. The setters change the shape, the border width or the padding and then invalidate, so
 * onDraw works the frame out again from the current size every time. getClipRect gives callers the
 * same rectangle the overlay shows.
 */
package com.model.sketch3d.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay of ClipViewLayout: darkens everything outside a centred square frame, drawn as a
 * circle or a rectangle, that spans the view's width less mHorizontalPadding on each side.
 */
public final class ClipView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ClipType clipType = ClipType.CIRCLE;
    private float mHorizontalPadding;

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setClipType(ClipType clipType) {
        this.clipType = clipType;
        invalidate();
    }

    public void setClipBorderWidth(int clipBorderWidth) {
        borderPaint.setStrokeWidth(clipBorderWidth);
        invalidate();
    }

    public void setmHorizontalPadding(float mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
        invalidate();
    }

    /** The frame in this view's coordinates, which are those of the image view under it. */
    public Rect getClipRect() {
        // half is truncated after the padding is subtracted. For example, a 1080 × 1920 view with
        // padding 90 gives half 450 and the rect 90, 510, 990, 1410.
        int half = (int) (getWidth() / 2f - mHorizontalPadding);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = getClipRect();
        // The one Path is reused across draws, so it is reset first; otherwise shapes from earlier
        // frames would pile up.
        path.reset();
        // Even-odd filling leaves points inside both the full rectangle and the frame unpainted,
        // so only the area outside the frame darkens.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (clipType == ClipType.CIRCLE) {
            path.addCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            // A stroke is centred on its outline, so half of the border's width falls inside the
            // frame.
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, borderPaint);
        } else {
            path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawRect(rect, borderPaint);
        }
    }
}
