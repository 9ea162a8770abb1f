// Stand-in for AnyLayer's AnimatorHelper (per.goweii.anylayer.utils.AnimatorHelper): slide, fade and zoom animators for layer content.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {
    private static final long DURATION = 250;

    private AnimatorHelper() {
    }

    /** Slides in from above the top edge of the parent. */
    public static Animator createTopInAnim(View target) {
        return translateY(target, -target.getBottom(), 0f);
    }

    public static Animator createTopOutAnim(View target) {
        return translateY(target, target.getTranslationY(), -target.getBottom());
    }

    /** Slides in from below the bottom edge of the parent. */
    public static Animator createBottomInAnim(View target) {
        return translateY(target, parentHeight(target) - target.getTop(), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return translateY(target, target.getTranslationY(), parentHeight(target) - target.getTop());
    }

    public static Animator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).setDuration(DURATION);
    }

    public static Animator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f).setDuration(DURATION);
    }

    public static Animator createZoomAlphaInAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createAlphaInAnim(target),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.9f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.9f, 1f));
        return set.setDuration(DURATION);
    }

    public static Animator createZoomAlphaOutAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createAlphaOutAnim(target),
                ObjectAnimator.ofFloat(target, View.SCALE_X, target.getScaleX(), 0.9f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, target.getScaleY(), 0.9f));
        return set.setDuration(DURATION);
    }

    private static Animator translateY(View target, float from, float to) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, from, to).setDuration(DURATION);
    }

    private static float parentHeight(View target) {
        View parent = (View) target.getParent();
        return parent == null ? target.getBottom() : parent.getHeight();
    }
}
