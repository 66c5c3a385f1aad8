/*
 * Crop screen that layers a full-size ImageView under a ClipView overlay and lets the user drag
 * and pinch the image behind the clip window. setImageSrc defers loading to ClipImageLoader, which
 * sets the first imageMatrix and minScale after layout. onTouchEvent then edits imageMatrix from
 * savedMatrix snapshots, with touchMode choosing between dragging and zooming. It calls
 * constrainImageBounds to keep the image covering the padded area, after refreshing
 * verticalPadding from the clip rectangle's top.
 */
package com.model.sketch3d.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.model.sketch3d.R;

public final class ClipViewLayout extends RelativeLayout {
    
    public final ClipView clipView;
    public final ImageView imageView;
    public final float horizontalPadding;
    /**
     * Stays 0 until a move in onTouchEvent copies the clip rectangle's top into it.
     */
    public float verticalPadding;
    public final Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken at gesture start; each move rebuilds from it, so changes don't
     * pile up across events.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * 0 idle, 1 one-finger drag, 2 two-finger zoom.
     */
    public int touchMode;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger distance at pinch start, the divisor for the zoom ratio.
     */
    public float oldDist = 1.0F;
    public final float[] matrixValues = new float[9];
    /**
     * Written by ClipImageLoader; it is 0 until an image has loaded.
     */
    public float minScale;
    public final float maxScale = 4.0F;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ClipViewLayout);
        // Defaults are 50dp horizontal padding, a 1dp border, and clip type 1, which gives a
        // circle; any other value gives a rectangle. The padding is also passed to the ClipView,
        // so the overlay and constrainImageBounds use the same margin.
        horizontalPadding = a.getDimensionPixelSize(R.styleable.ClipViewLayout_mHorizontalPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        int clipBorderWidth = a.getDimensionPixelSize(R.styleable.ClipViewLayout_clipBorderWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        int clipType = a.getInt(R.styleable.ClipViewLayout_clipType, 1);
        a.recycle();
        clipView = new ClipView(context, null);
        clipView.setClipType(clipType == 1 ? ClipType.CIRCLE : ClipType.RECTANGLE);
        ClipView clipView = this.clipView;
        if (clipView != null) {
            clipView.setClipBorderWidth(clipBorderWidth);
        }

        ClipView clipView2 = this.clipView;
        if (clipView2 != null) {
            clipView2.setmHorizontalPadding(horizontalPadding);
        }
        imageView = new ImageView(context);

        // Both children fill the layout (-1 is MATCH_PARENT), and adding imageView first keeps the
        // clip overlay drawn above it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, layoutParams);
        addView(this.clipView, layoutParams);
    }
    
    /**
     * Loading waits for a layout pass because the fit needs measured sizes and the clip rectangle.
     * Each call registers a new ClipImageLoader.
     */
    public final void setImageSrc(Uri uri) {
        ViewTreeObserver viewTreeObserver = null;
        if (imageView != null) {
            viewTreeObserver = imageView.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ClipImageLoader(this, uri));
        }

    }

    /**
     * Distance between the first two pointers; it is called only for events where a second pointer
     * is down.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The horizontal scale entry serves as the overall zoom because imageMatrix holds only uniform
     * scale and translation.
     */
    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    // 平移图片，使其不离开左右和上下的留白边界
    public final void constrainImageBounds() {
        Matrix m = imageMatrix;
        RectF frame = new RectF();
        RectF imgRect = frame;
        ImageView imageView = this.imageView;

        // The drawable's intrinsic bounds, mapped through imageMatrix, give the image's on-screen
        // rectangle. With no drawable the rectangle stays empty and neither axis qualifies.
        Drawable drawable = imageView.getDrawable();
        float deltaX = 0;
        float deltaY = 0;

        if (drawable != null) {
            frame.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            m.mapRect(imgRect);
        }


        int imgViewW = this.imageView.getWidth();
        int imgViewH = this.imageView.getHeight();

        // An axis is constrained only when the image is at least as large as the view minus both
        // paddings, so the two edge checks can't both hold. Example: a 1080 view, padding 100 and
        // an image spanning 150 to 1200 give deltaX -50, pulling the left edge to 100. The
        // vertical test below works the same way with verticalPadding.
        if (imgRect.width() >= imgViewW - 2 * horizontalPadding) {
            if(imgRect.left > horizontalPadding) {
                deltaX = -imgRect.left + horizontalPadding;
            }

            if(imgRect.right < imgViewW - horizontalPadding) {
                deltaX = imgViewW - horizontalPadding - imgRect.right;
            }
        }

        if (imgRect.height() >= imgViewH - 2 * verticalPadding) {
            if(imgRect.top > verticalPadding) {
                deltaY = -imgRect.top + verticalPadding;
            }

            if(imgRect.bottom < imgViewH - verticalPadding) {
                deltaY = imgViewH - verticalPadding - imgRect.bottom;
            }
        }

        // Applied after the caller's move, so the next setImageMatrix shows the constrained
        // result.
        m.postTranslate(deltaX, deltaY);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x;
        float y;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture snapshots the matrix and start point, and moves then apply the
                // total offset from here.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Pinches that start with the fingers 10 px or less apart are ignored, which also
                // keeps newDist/oldDist from dividing by a tiny distance.
                if ((double) oldDist > 10.0D) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger does not drag until
                // a new ACTION_DOWN.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) { // 单指拖动
                    imageMatrix.set(savedMatrix);
                    x = event.getX() - startPoint.x;
                    y = event.getY() - startPoint.y;
                    // The vertical margin follows the clip rectangle's current top so the
                    // constraint matches the overlay.
                    verticalPadding = clipView.getClipRect().top;
                    imageMatrix.postTranslate(x, y);

                    // 边界控制
                    constrainImageBounds();

                } else if (touchMode == 2) { // 双指缩放
                    float newDist = spacing(event);
                    float newScale = 1.0F;
                    if ((double) newDist > 10.0D) {
                        // The ratio is measured against the distance at pinch start and applied to
                        // savedMatrix, so it is the gesture's total zoom.
                        newScale = newDist / oldDist;
                        // 缩小
                        if (newScale < 1.0F) {
                            // 如果大于最小比例，执行缩小
                            float currScale = this.getScale();
                            if (currScale > this.minScale) {
                                imageMatrix.set(savedMatrix);
                                verticalPadding = clipView.getClipRect().top;
                                imageMatrix.postScale(newScale, newScale, midPoint.x,
                                        midPoint.y);
                                currScale = this.getScale();
                                // 避免缩小后比最小比例还小的情况
                                while (currScale < this.minScale) {
                                    // Grows in 1% steps until minScale is reached. Example:
                                    // minScale 1.6, a saved scale of 2.0 and a ratio of 0.7 give
                                    // 1.4, and fourteen steps bring it to about 1.609.
                                    newScale = 1.01F;
                                    imageMatrix.postScale(newScale, newScale, midPoint.x, midPoint.y);
                                    currScale = this.getScale();
                                }
                            }
                            // 边界控制
                            this.constrainImageBounds();

                        } else {
                            // Growth is allowed while the scale before this step is at most
                            // maxScale; enlarging does not call constrainImageBounds.
                            if (this.getScale() <= this.maxScale) {
                                imageMatrix.set(savedMatrix);
                                verticalPadding = clipView.getClipRect().top;
                                imageMatrix.postScale(newScale, newScale, midPoint.x,
                                        midPoint.y);
                            }
                        }

                    }
                }
                // Pushes the edited matrix to the view on every move, whatever touchMode is.
                imageView.setImageMatrix(imageMatrix);
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }


}
