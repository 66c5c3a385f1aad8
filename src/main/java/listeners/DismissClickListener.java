/*
 * One listener class with two click behaviours, chosen by kind: 9 opens the payment QR dialog from
 * the owning purchase screen, and any other value finishes the activity reached from owner.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.model.sketch3d.ui.mine.BuyVipActivity;
import com.model.sketch3d.widgets.QrCodeDialogFragment;

/**
 * Click listener of the screens' close buttons (the title bar's back arrow, kind 12, among them):
 * closes the activity that the context belongs to. Kind 9 is the buy button of BuyVipActivity: it
 * shows the QR-code dialog with the pay cover and title that MemberList gave the screen.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DismissClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // For kind 9, owner must be a BuyVipActivity, or the cast throws ClassCastException.
        if (kind == 9) {
            BuyVipActivity activity = (BuyVipActivity) owner;
            new QrCodeDialogFragment(activity.payType, activity.payTitle)
                    .show(activity.getSupportFragmentManager(), "QRCodeDialogFragment");
            return;
        }
        Object context = owner;
        // Unwraps ContextWrapper layers until it reaches an Activity. If owner is not a context,
        // or the chain ends without an Activity, the click does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
