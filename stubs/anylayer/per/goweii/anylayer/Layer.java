// Stand-in for AnyLayer's Layer (per.goweii.anylayer.Layer): a view tree added to an activity's decor view, with binders, animators and dismiss listeners.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    /** The layer's views: parent is the layer's own full-window container, child its content. */
    public static class ViewHolder {
        FrameLayout parent;
        View child;

        public FrameLayout getParent() {
            return parent;
        }
    }

    protected final Activity activity;
    private final ViewHolder viewHolder = new ViewHolder();
    protected final List<DataBinder> dataBinders = new ArrayList<>();
    protected final List<OnDismissListener> dismissListeners = new ArrayList<>();
    protected AnimatorCreator animatorCreator;
    private boolean shown;
    private boolean dismissing;
    private Animator running;

    protected Layer(Activity activity) {
        this.activity = activity;
    }

    /** Builds the container with the content in it, the first time the layer shows. */
    protected abstract FrameLayout onCreateParent(ViewHolder holder);

    /** The animators used when no AnimatorCreator is set. */
    protected abstract Animator onCreateDefaultInAnimator(View child);

    protected abstract Animator onCreateDefaultOutAnimator(View child);

    /** Called once the container is in the window, before the binders run. */
    protected void onAttached() {
    }

    /** Called once the container has left the window. */
    protected void onDetached() {
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public View getChild() {
        return viewHolder.child;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return viewHolder.child == null ? null : (V) viewHolder.child.findViewById(id);
    }

    /** Whether the layer is in the window and not on its way out. */
    public boolean isShown() {
        return shown && !dismissing;
    }

    /** Dismisses the layer when the view [id] in its content is clicked. */
    public void onClickToDismiss(int id) {
        View view = getView(id);
        if (view != null) view.setOnClickListener(v -> dismiss());
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (shown) return;
        if (viewHolder.parent == null) viewHolder.parent = onCreateParent(viewHolder);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(viewHolder.parent, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        dismissing = false;
        onAttached();
        for (DataBinder binder : dataBinders) binder.bindData(this);
        if (!withAnim) return;
        // The animators need the laid-out sizes, so they start just before the first draw.
        View child = viewHolder.child;
        child.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                child.getViewTreeObserver().removeOnPreDrawListener(this);
                if (shown && !dismissing) {
                    Animator in = animatorCreator != null ? animatorCreator.createInAnimator(child)
                            : onCreateDefaultInAnimator(child);
                    play(in, null);
                }
                return true;
            }
        });
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!shown || dismissing) return;
        dismissing = true;
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) listener.onDismissing(this);
        View child = viewHolder.child;
        Animator out = null;
        if (withAnim && child.isLaidOut()) {
            out = animatorCreator != null ? animatorCreator.createOutAnimator(child)
                    : onCreateDefaultOutAnimator(child);
        }
        if (out == null) {
            if (running != null) running.cancel();
            detach();
        } else {
            play(out, this::detach);
        }
    }

    private void play(Animator animator, Runnable onEnd) {
        if (running != null) running.cancel();
        if (animator == null) {
            if (onEnd != null) onEnd.run();
            return;
        }
        running = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (running == animation) running = null;
                if (onEnd != null && !cancelled) onEnd.run();
            }
        });
        animator.start();
    }

    private void detach() {
        ViewGroup parent = (ViewGroup) viewHolder.parent.getParent();
        if (parent != null) parent.removeView(viewHolder.parent);
        shown = false;
        dismissing = false;
        onDetached();
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) listener.onDismissed(this);
    }
}
