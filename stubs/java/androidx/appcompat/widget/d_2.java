// Under the minified name PermissionHelper's kind 6 uses: Material StateListAnimator's animation
// listener, which forgets the running animator (kind 6 keeps it in context) when it ends. The int
// is the minifier's merge tag.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.permission.PermissionHelper;

public final class d_2 extends AnimatorListenerAdapter {
    private final PermissionHelper owner;

    public d_2(PermissionHelper owner, int tag) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.context == animation) {
            owner.context = null;
        }
    }
}
