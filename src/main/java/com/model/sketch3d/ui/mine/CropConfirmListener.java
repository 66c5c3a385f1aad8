/*
 * Handles both buttons of the image clip screen, chosen by mode. Mode 0 closes the screen with no
 * result set, and any other mode crops. The crop takes the image view's drawing cache, cuts out
 * the ClipView frame and scales it to a 200x200 square. It writes that square as a quality-90 JPEG
 * to the caller's "output" Uri or to a new cache file, then finishes with that Uri as the result
 * data.
 */
package com.model.sketch3d.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.model.sketch3d.widgets.ClipView;
import com.model.sketch3d.widgets.ClipViewLayout;
import com.model.sketch3d.databinding.ActivityClipImageBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class CropConfirmListener implements android.view.View.OnClickListener {
    /**
     * 0 means cancel, and every other value runs the crop.
     */
    public final int mode;
    public final ClipImageActivity activity;

    public CropConfirmListener(final ClipImageActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final ClipImageActivity clipImageActivity = this.activity;
        switch (this.mode) {
            case 0: {
                final int requestCode = ClipImageActivity.REQUEST_CODE;
                com.google.gson.internal.a_2.j(clipImageActivity, "this$0");
                // Finishing without setResult gives the caller RESULT_CANCELED.
                clipImageActivity.finish();
                break;
            }
            default: {
                final int requestCode = ClipImageActivity.REQUEST_CODE;
                com.google.gson.internal.a_2.j(clipImageActivity, "this$0");
                final ActivityClipImageBinding binding = clipImageActivity.binding;
                if (binding == null) {
                    com.google.gson.internal.a_2.O("binding");
                    throw null;
                }
                final ClipViewLayout clipViewLayout = (ClipViewLayout) binding.clipViewLayout;
                com.google.gson.internal.a_2.g(clipViewLayout.imageView);
                // The drawing cache must be enabled and built before getDrawingCache below can
                // return the rendered view. It is destroyed again once the crop has been cut.
                clipViewLayout.imageView.setDrawingCacheEnabled(true);
                com.google.gson.internal.a_2.g(clipViewLayout.imageView);
                clipViewLayout.imageView.buildDrawingCache();
                final ClipView clipView = clipViewLayout.clipView;
                com.google.gson.internal.a_2.g(clipView);
                // The frame's rect is used directly as pixel coordinates in the cache bitmap. A
                // rect reaching past the cache makes createBitmap throw, and the catch turns that
                // into a null result.
                final Rect clipRect = clipView.getClipRect();
                // Cut the visible image to the clip frame and scale it to 200x200
                Bitmap sourceBitmap = null;
                Bitmap cropToSquareBitmap;
                try {
                    final View imageView = clipViewLayout.imageView;
                    com.google.gson.internal.a_2.g(imageView);
                    sourceBitmap = Bitmap.createBitmap(imageView.getDrawingCache(), clipRect.left, clipRect.top,
                            clipRect.width(), clipRect.height());
                    com.google.gson.internal.a_2.j(sourceBitmap, "bitmap");
                    final int width = sourceBitmap.getWidth();
                    final int height = sourceBitmap.getHeight();
                    final Matrix matrix = new Matrix();
                    final float size = 200;
                    // Each axis is scaled on its own. A 300x300 frame gets 200/300 ≈ 0.667 both
                    // ways, while a 400x300 frame gets 0.5 and 0.667, so a non-square frame is
                    // stretched into the square.
                    matrix.postScale(size / width, size / height);
                    cropToSquareBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, false);
                    com.google.gson.internal.a_2.i(cropToSquareBitmap, "createBitmap(...)");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    cropToSquareBitmap = null;
                }
                // The cut-out is only an intermediate step, so it is freed once the scaled copy
                // exists. If the cut itself failed, there is nothing to free.
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                }
                com.google.gson.internal.a_2.g(clipViewLayout.imageView);
                clipViewLayout.imageView.destroyDrawingCache();
                // A caller that names an "output" Uri gets the image written there. Otherwise the
                // timestamp gives each confirm its own file in the app cache directory, so an
                // earlier result is not overwritten.
                final Uri output = clipImageActivity.getIntent().getParcelableExtra("output");
                final Uri fromFile = output != null ? output : Uri.fromFile(new File(clipImageActivity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
                if (fromFile != null) {
                    OutputStream outputStream = null;
                    try {
                        // openOutputStream accepts both file and content Uris. A target it cannot
                        // open raises an IOException, which is printed and skipped.
                        outputStream = clipImageActivity.getContentResolver().openOutputStream(fromFile);
                        // If cropping failed, the file is still opened but nothing is written, and
                        // the screen closes as cancelled.
                        if (outputStream != null && cropToSquareBitmap != null) {
                            cropToSquareBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    final Intent intent = new Intent();
                    intent.setData(fromFile);
                    // -1 is RESULT_OK; the saved file's Uri travels back as the intent data. A failed
                    // crop answers 0, RESULT_CANCELED.
                    clipImageActivity.setResult(cropToSquareBitmap != null ? -1 : 0, intent);
                    clipImageActivity.finish();
                }
                break;
            }
        }
    }
}
