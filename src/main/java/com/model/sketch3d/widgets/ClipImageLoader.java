/*
 * Loads the image behind a Uri into a ClipViewLayout once that layout has been measured, because
 * the fit depends on the image view's size and the clip rectangle. ClipViewLayout.setImageSrc
 * registers it as a global layout listener. On the first layout pass it turns the Uri into a file
 * path and decodes a downsampled bitmap. It then rotates the bitmap upright from its EXIF
 * orientation and writes a centring scale and translation into the layout's shared imageMatrix and
 * its minScale, which the layout's pinch handling reads later. At the end it unregisters itself so
 * the load runs only once.
 */
package com.model.sketch3d.widgets;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.IOException;

public final class ClipImageLoader implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ClipViewLayout clipLayout;
    public final Uri uri;

    @Override
    public final void onGlobalLayout() {
        ClipViewLayout layout = this.clipLayout;
        Uri uri = this.uri;
        if (uri != null) {
            Context context = layout.getContext();
            String scheme = uri.getScheme();
            String path = null;

            // A Uri with no scheme or with a file scheme is read as a plain filesystem path.
            if (scheme == null || "file".equals(scheme)) {
                path = uri.getPath();

            } else if ("content".equals(scheme)) {
                // Content Uris are resolved through the "_data" column. If the query gives no
                // cursor, no row or no such column, path stays null and nothing is loaded.
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{"_data"}, null,
                        null, null
                );

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        path = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                    }

                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }

            if (!TextUtils.isEmpty(path) &&
                    layout.imageView != null
            ) {
                // First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled
                // in and no pixels are allocated, so the sample size can be chosen before the real
                // decode.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                BitmapFactory.decodeFile(path, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                // 按 720x1280 计算采样率
                int sampleSize = 1;
                // Each side's ratio to 1280 by 720 is rounded and the smaller one kept; then 3 to
                // 6 become 4 and 7 becomes 8, while 8 and above stay as computed. Example: a 3000
                // by 4000 image gives round(3.125)=3 and round(4.17)=4, the minimum is 3, so
                // sampleSize is 4. A ratio that rounds to 0 is treated by BitmapFactory like 1.
                if (outHeight > 1280 || outWidth > 720) {
                    sampleSize = Math.round((float) outHeight / (float) 1280);
                    int widthRatio = Math.round((float) outWidth / (float) 720);
                    if (sampleSize >= widthRatio) {
                        sampleSize = widthRatio;
                    }

                    if (sampleSize >= 3) {
                        if (sampleSize < 6.5D) {
                            sampleSize = 4;
                        } else if (sampleSize < 8) {
                            sampleSize = 8;
                        }
                    }
                }

                options.inSampleSize = sampleSize;
                // Second pass decodes real pixels at the chosen sample size, still asking for
                // RGB_565.
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // A file that is not a readable image decodes to null and leaves the view empty.
                if (bitmap != null) {
                    ExifInterface exif = null;

                    // An unreadable EXIF block only logs the exception, and the bitmap is then
                    // shown unrotated.
                    try {
                        exif = new ExifInterface(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    int rotation = 0;
                    if (exif != null) {
                        // EXIF codes 3, 6 and 8 map to 180, 90 and 270 degrees; any other code,
                        // including -1 for a missing tag, keeps 0.
                        int orientation = exif.getAttributeInt("Orientation", -1);
                        if (orientation == 3) {
                            rotation = 180;
                        } else if (orientation == 6) {
                            rotation = 90;
                        } else if (orientation == 8) {
                            rotation = 270;
                        }
                    }

                    Matrix rotateMatrix = new Matrix();
                    rotateMatrix.setRotate((float) rotation);
                    // Rotation is baked into the bitmap itself, so imageMatrix here only receives
                    // scale and translation, which is what lets ClipViewLayout.getScale read
                    // MSCALE_X.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix,
                            true
                    );

                    float scale;
                    float minScale;
                    // A landscape or square bitmap is fitted to the view's width and a portrait
                    // one to its height. minScale is the scale at which the other side just spans
                    // the clip rectangle, and the fit scale is raised to it when smaller. Example:
                    // a 1000 by 500 bitmap in a 1080-wide view with an 800-high clip gives scale
                    // 1.08 and minScale 1.6, so 1.6 is used.
                    if (rotatedBitmap.getWidth() >= rotatedBitmap.getHeight()) {
                        View imageView = layout.imageView;
                        scale = (float) imageView.getWidth() / rotatedBitmap.getWidth();
                        ClipView clipView = layout.clipView;
                        minScale = (float) clipView.getClipRect()
                                .height() / rotatedBitmap.getHeight();
                        layout.minScale = minScale;
                        if (scale < minScale) {
                            scale = minScale;
                        }
                    } else {
                        View imageView = layout.imageView;
                        scale = (float) imageView.getHeight() / rotatedBitmap.getHeight();
                        ClipView clipView = layout.clipView;
                        minScale = (float) clipView.getClipRect()
                                .width() / rotatedBitmap.getWidth();
                        layout.minScale = minScale;
                        if (scale < minScale) {
                            scale = minScale;
                        }
                    }

                    // postScale and then postTranslate compose onto whatever imageMatrix already
                    // holds. Scaling first means the offset is in screen pixels, and it places the
                    // scaled bitmap's centre on the view's centre, with half-sizes truncated to
                    // int.
                    Matrix imageMatrix = layout.imageMatrix;
                    imageMatrix.postScale(scale, scale);
                    View imageView = layout.imageView;
                    int centerX = imageView.getWidth() / 2;
                    imageView = layout.imageView;
                    int centerY = imageView.getHeight() / 2;
                    float half = 2;
                    imageMatrix.postTranslate(
                            centerX - (int) (rotatedBitmap.getWidth() * scale / half),
                            centerY - (int) (rotatedBitmap.getHeight() * scale / half)
                    );

                    // Scale type MATRIX makes the view draw through imageMatrix instead of its own
                    // fitting.
                    ImageView targetView = layout.imageView;

                    if (targetView != null) {
                        targetView.setScaleType(ImageView.ScaleType.MATRIX);
                    }

                    targetView = layout.imageView;
                    if (targetView != null) {
                        targetView.setImageMatrix(imageMatrix);
                    }

                    targetView = layout.imageView;
                    if (targetView != null) {
                        targetView.setImageBitmap(rotatedBitmap);
                    }
                }
            }
        }

        // This runs even when the Uri was null or nothing decoded, so this listener is not called
        // on later layout passes.
        View imageView = layout.imageView;
        if (imageView != null) {
            ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();

            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }

    }

    /**
     * Holds the target layout and the Uri until the layout pass arrives; with a null Uri,
     * onGlobalLayout only unregisters.
     */
    public ClipImageLoader(ClipViewLayout clipLayout, Uri uri) {
        this.clipLayout = clipLayout;
        this.uri = uri;
    }

}
