/*
 * Shows a purchase screen: onCreate inflates the layout, checks that each required child view
 * exists, wraps them in a binding, styles the status bar and sets a click listener on the buy
 * button, then shows a wait dialog and starts a data load on the IO dispatcher in the activity's
 * lifecycle scope. The binding field is written only in onCreate and is then read by onStart,
 * onStop and onDestroy to start, stop and destroy the banner. Those callbacks therefore depend on
 * onCreate having finished without throwing.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.internal.a_2;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.R;
import com.model.sketch3d.databinding.ActivityBuyVipBinding;
import com.model.sketch3d.widgets.TitleLayout;
import com.youth.banner.Banner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import listeners.DismissClickListener;

public final class BuyVipActivity extends AppCompatActivity {

    /**
     * Null until onCreate has found every required view; each lifecycle method below throws
     * instead of running if it is still null.
     */
    public ActivityBuyVipBinding _binding;
    public String payType = "";
    public String payTitle = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be handed to setContentView unchanged.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_buy_vip, null, false);
        // i9 always holds the ID being looked up, so the exception at the end names the first view
        // that was missing; for example, if buyVipHintBanner is absent the nested checks stop
        // there with i9 equal to R.id.buyVipHintBanner.
        int i9 = R.id.buyBtn;
        MotionButton motionButton = (MotionButton) ViewBindings.findChildViewById(viewInflate, i9);
        if (motionButton != null) {
            i9 = R.id.buyVipDataRv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i9);
            if (recyclerView != null) {
                i9 = R.id.buyVipHintBanner;
                Banner banner = (Banner) ViewBindings.findChildViewById(viewInflate, i9);
                if (banner != null) {
                    i9 = R.id.fl_web;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, i9);
                    if (frameLayout != null) {
                        i9 = R.id.titleBar;
                        TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(viewInflate, i9);
                        if (titleLayout != null) {
                            i9 = R.id.vip_exclusive_privileges_tv;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i9);
                            if (appCompatTextView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                _binding = new ActivityBuyVipBinding(constraintLayout, motionButton, recyclerView, banner, frameLayout, titleLayout, appCompatTextView, 1);
                                setContentView(constraintLayout);
                                // Makes the status bar transparent with dark status-bar content;
                                // the chained settings take effect only at init().
                                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
                                ActivityBuyVipBinding binding = _binding;
                                if (binding == null) {
                                    a_2.O("_binding");
                                    throw null;
                                }
                                ((MotionButton) binding.buyBtn).setOnClickListener(new DismissClickListener(this, 9));
                                // Shown on the main thread before the coroutine is launched, so
                                // the dialog is already up when the load begins.
                                WaitDialog.show("数据加载中...");
                                // The load runs on the IO dispatcher, off the main thread, and
                                // because it is launched in the lifecycle scope it is cancelled
                                // when the activity is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadVipDataCoroutineKt.loadVipData(this, continuation));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the ID
        // left in i9 into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i9)));
    }

    /**
     * Releases the banner once the activity is destroyed; the binding is set whenever onCreate
     * completed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityBuyVipBinding binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.buyVipHintBanner).destroy();
    }

    /**
     * Banner playback follows visibility: it is started here and stopped in onStop, so it does not
     * run while the activity is hidden.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ActivityBuyVipBinding binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.buyVipHintBanner).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityBuyVipBinding binding = _binding;
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((Banner) binding.buyVipHintBanner).stop();
    }
}
