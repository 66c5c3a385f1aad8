package statelist;

import android.animation.ValueAnimator;

/** Material's StateListAnimator.Tuple: the animator to run for a set of view states. */
public final class AnimatorTuple {
    public final int[] specs;
    public final ValueAnimator animator;

    public AnimatorTuple(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
