/*
 * Hosts an image-cropping screen. onCreate binds the required views, sets the title text and gives
 * the cancel and select texts each a CropConfirmListener built with a different int, and onResume
 * hands the URI from the launching intent to the ClipViewLayout. Because the image is set in
 * onResume rather than onCreate, it is set again every time the activity returns to the
 * foreground.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.gson.internal.a_2;
import com.model.sketch3d.R;
import com.model.sketch3d.databinding.ActivityClipImageBinding;
import com.model.sketch3d.widgets.ClipViewLayout;
import com.model.sketch3d.widgets.TitleLayout;


public final class ClipImageActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 100;

    /**
     * Set once onCreate has found every required view; onResume reads it and throws if it is still
     * null.
     */
    public ActivityClipImageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_clip_image, null, false);
        // i9 tracks the ID being checked so the final exception names the first missing view, for
        // example R.id.clipViewLayout if the crop view is absent.
        int i9 = R.id.clip_image_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i9);
        if (textView != null) {
            i9 = R.id.clip_image_Select;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i9);
            if (textView2 != null) {
                i9 = R.id.clipViewLayout;
                ClipViewLayout clipViewLayout = (ClipViewLayout) ViewBindings.findChildViewById(viewInflate, i9);
                if (clipViewLayout != null) {
                    i9 = R.id.titleBar;
                    TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(viewInflate, i9);
                    if (titleLayout != null) {
                        // The xx container is required too: without it the nested checks fall
                        // through to the exception even when all the other views exist.
                        i9 = R.id.xx;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i9);
                        if (constraintLayout != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                            binding = new ActivityClipImageBinding(constraintLayout2, textView, textView2, clipViewLayout, titleLayout, constraintLayout);
                            setContentView(constraintLayout2);
                            ActivityClipImageBinding clipBinding = binding;
                            if (clipBinding == null) {
                                a_2.O("binding");
                                throw null;
                            }
                            ((TitleLayout) clipBinding.titleBar).setTitleText("缩放或移动要截取的范围");
                            // Both texts get a CropConfirmListener for this activity; the int
                            // argument (0 for cancel, 1 for select) is the only thing that differs
                            // between their handlers.
                            ActivityClipImageBinding clipBinding2 = binding;
                            if (clipBinding2 == null) {
                                a_2.O("binding");
                                throw null;
                            }
                            ((TextView) clipBinding2.clipImageCancel).setOnClickListener(new CropConfirmListener(this, 0));
                            ActivityClipImageBinding clipBinding3 = binding;
                            if (clipBinding3 != null) {
                                ((TextView) clipBinding3.clipImageSelect).setOnClickListener(new CropConfirmListener(this, 1));
                                return;
                            } else {
                                a_2.O("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID left in i9.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i9)));
    }

    /**
     * getIntent().getData() is read on each resume, so the crop view is given the same URI again
     * after the user comes back from another screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityClipImageBinding clipBinding = binding;
        if (clipBinding != null) {
            ((ClipViewLayout) clipBinding.clipViewLayout).setImageSrc(getIntent().getData());
        } else {
            a_2.O("binding");
            throw null;
        }
    }
}
