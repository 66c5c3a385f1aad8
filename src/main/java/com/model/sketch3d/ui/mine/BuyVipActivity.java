package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.i4_2;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.a_2;
import com.gyf.immersionbar.j_2;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.R;
import com.model.sketch3d.widgets.TitleLayout;
import com.youth.banner.Banner;

import coroutineutil.CoroutineUtils;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.k0_2;
import listeners.DismissClickListener;
import viewutil.ViewLookup;

/**
 * Membership purchase screen. The view binding is built by hand here, and the banner's playback
 * follows the activity's start, stop and destroy callbacks.
 */
public final class BuyVipActivity extends AppCompatActivity {

    public i4_2 _binding;
    public String payType = "";
    public String payAmount = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_buy_vip, null, false);
        // i9 always holds the ID being looked up, so the exception at the end names the first
        // required view the layout lacks.
        int i9 = R.id.buyBtn;
        MotionButton motionButton = (MotionButton) ViewLookup.findChildViewById(viewInflate, i9);
        if (motionButton != null) {
            i9 = R.id.buyVipDataRv;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(viewInflate, i9);
            if (recyclerView != null) {
                i9 = R.id.buyVipHintBanner;
                Banner banner = (Banner) ViewLookup.findChildViewById(viewInflate, i9);
                if (banner != null) {
                    i9 = R.id.fl_web;
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(viewInflate, i9);
                    if (frameLayout != null) {
                        i9 = R.id.titleBar;
                        TitleLayout titleLayout = (TitleLayout) ViewLookup.findChildViewById(viewInflate, i9);
                        if (titleLayout != null) {
                            i9 = R.id.vip_exclusive_privileges_tv;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findChildViewById(viewInflate, i9);
                            if (appCompatTextView != null) {
                                // The root is cast directly, so activity_buy_vip must have a
                                // ConstraintLayout as its root element.
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                _binding = new i4_2(constraintLayout, motionButton, recyclerView, banner, frameLayout, titleLayout, appCompatTextView, 1);
                                setContentView(constraintLayout);
                                j_2 bar = j_2.n(this);
                                bar.l();
                                bar.g();
                                bar.e();
                                i4_2 binding = _binding;
                                if (binding == null) {
                                    a_2.O("_binding");
                                    throw null;
                                }
                                ((MotionButton) binding.b).setOnClickListener(new DismissClickListener(this, 9));
                                // The wait dialog is shown before the load is launched, so it is
                                // already visible when loading begins. Nothing in this class
                                // dismisses it.
                                WaitDialog.show("数据加载中...");
                                CoroutineUtils.launch(d0_2.l(this), k0_2.b, new LoadVipDataCoroutine(this, null), 2);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. No partial binding is kept, and the screen
        // fails on its first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i9)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Here and in onStart and onStop, a null _binding ends in a throw rather than a skipped
        // call.
        i4_2 binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.d).destroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        i4_2 binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.d).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        i4_2 binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.d).stop();
    }
}
