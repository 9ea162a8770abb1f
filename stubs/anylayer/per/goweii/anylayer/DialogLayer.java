// Stand-in for AnyLayer's DialogLayer (per.goweii.anylayer.DialogLayer): a modal layer with a background, gravity, cancel rules, swipe to dismiss and soft-input handling.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import per.goweii.anylayer.utils.AnimatorHelper;

public class DialogLayer extends Layer {
    static final int SWIPE_LEFT = 1;
    static final int SWIPE_TOP = 1 << 1;
    static final int SWIPE_RIGHT = 1 << 2;
    static final int SWIPE_BOTTOM = 1 << 3;

    private int contentLayoutId;
    private int gravity = Gravity.CENTER;
    private int backgroundColor;
    private int backgroundResource;
    private float blurRadius;
    private float blurPercent;
    private float blurScale = 1f;
    private boolean cancelableOnKeyBack = true;
    private boolean cancelableOnTouchOutside = true;
    private int swipeDirections;
    private boolean softInputMovesWholeContent;
    private int[] softInputIds;

    private View background;
    private OnBackPressedCallback backCallback;
    private ViewTreeObserver.OnGlobalLayoutListener softInputListener;

    public DialogLayer(Activity activity) {
        super(activity);
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        return backgroundColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public DialogLayer backgroundResource(int resource) {
        backgroundResource = resource;
        return this;
    }

    /** Blurs what lies under the layer by this radius, in pixels of the scaled-down snapshot. */
    public DialogLayer backgroundBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    /** Blurs by this fraction of the snapshot's shorter side, where no radius is set. */
    public DialogLayer backgroundBlurPercent(float percent) {
        blurPercent = percent;
        return this;
    }

    /** Scales the snapshot down by this factor before blurring. */
    public DialogLayer backgroundBlurScale(float scale) {
        blurScale = Math.max(1f, scale);
        return this;
    }

    public DialogLayer cancelableOnKeyBack(boolean cancelable) {
        cancelableOnKeyBack = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        return cancelableOnKeyBack(cancelable);
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer outsideTouchedToDismiss(boolean dismiss) {
        return cancelableOnTouchOutside(dismiss);
    }

    /** Lets a drag of the content in one of these directions dismiss the layer: bit flags 1 left, 2 top, 4 right, 8 bottom. */
    public DialogLayer swipeDismiss(int directions) {
        swipeDirections = directions;
        return this;
    }

    /**
     * Moves the content up when the soft keyboard would cover the focused one of [editIds]; with
     * [wholeContent] it moves until the whole content is above the keyboard.
     */
    public DialogLayer compatSoftInput(boolean wholeContent, int... editIds) {
        softInputMovesWholeContent = wholeContent;
        softInputIds = editIds;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        dataBinders.add(binder);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public DialogLayer animator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    @Override
    protected FrameLayout onCreateParent(ViewHolder holder) {
        Container container = new Container(activity);
        background = new View(activity);
        container.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View child = LayoutInflater.from(activity).inflate(contentLayoutId, container, false);
        ViewGroup.LayoutParams given = child.getLayoutParams();
        FrameLayout.LayoutParams params = given == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given);
        params.gravity = gravity;
        container.addView(child, params);
        holder.child = child;
        return container;
    }

    @Override
    protected void onAttached() {
        if (blurRadius > 0 || blurPercent > 0) {
            Bitmap blurred = blurSnapshot();
            background.setBackground(blurred == null ? null : new BitmapDrawable(activity.getResources(), blurred));
        } else if (backgroundResource != 0) {
            background.setBackgroundResource(backgroundResource);
        } else {
            background.setBackgroundColor(backgroundColor);
        }
        FrameLayout parent = getViewHolder().getParent();
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onKeyBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (softInputIds != null) {
            softInputListener = this::followSoftInput;
            parent.getViewTreeObserver().addOnGlobalLayoutListener(softInputListener);
        }
    }

    @Override
    protected void onDetached() {
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        if (softInputListener != null) {
            getViewHolder().getParent().getViewTreeObserver().removeOnGlobalLayoutListener(softInputListener);
        }
        softInputListener = null;
        getChild().setTranslationX(0);
        getChild().setTranslationY(0);
    }

    @Override
    protected Animator onCreateDefaultInAnimator(View child) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(AnimatorHelper.createAlphaInAnim(background), contentInAnim(child));
        return set;
    }

    @Override
    protected Animator onCreateDefaultOutAnimator(View child) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(AnimatorHelper.createAlphaOutAnim(background), contentOutAnim(child));
        return set;
    }

    private Animator contentInAnim(View child) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return AnimatorHelper.createTopInAnim(child);
            case Gravity.BOTTOM:
                return AnimatorHelper.createBottomInAnim(child);
            default:
                return AnimatorHelper.createZoomAlphaInAnim(child);
        }
    }

    private Animator contentOutAnim(View child) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return AnimatorHelper.createTopOutAnim(child);
            case Gravity.BOTTOM:
                return AnimatorHelper.createBottomOutAnim(child);
            default:
                return AnimatorHelper.createZoomAlphaOutAnim(child);
        }
    }

    private void onKeyBack() {
        if (cancelableOnKeyBack) dismiss();
    }

    /** A scaled-down snapshot of the window under the layer, box-blurred three times. */
    private Bitmap blurSnapshot() {
        View decor = activity.getWindow().getDecorView();
        int width = (int) (decor.getWidth() / blurScale);
        int height = (int) (decor.getHeight() / blurScale);
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / blurScale, 1f / blurScale);
        FrameLayout parent = getViewHolder().getParent();
        parent.setVisibility(View.INVISIBLE);
        decor.draw(canvas);
        parent.setVisibility(View.VISIBLE);
        int radius = Math.round(blurRadius > 0 ? blurRadius / blurScale : blurPercent * Math.min(width, height));
        if (radius < 1) return bitmap;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One pass of a sliding-window mean along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /** Keeps the focused edit field (or the whole content) above the soft keyboard. */
    private void followSoftInput() {
        View child = getChild();
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int keyboardTop = visible.bottom;
        View target = null;
        View focused = child.findFocus();
        for (int id : softInputIds) {
            View edit = child.findViewById(id);
            if (edit != null && edit == focused) target = edit;
        }
        if (softInputMovesWholeContent && focused != null) target = child;
        float shift = 0;
        if (target != null && keyboardTop < decor.getHeight()) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            float bottom = location[1] - child.getTranslationY() + target.getHeight();
            shift = Math.max(0, bottom - keyboardTop);
        }
        if (child.getTranslationY() != -shift) child.setTranslationY(-shift);
    }

    /** The layer's full-window container: modal touches, touch outside, back key and swipe. */
    private class Container extends FrameLayout {
        private final int touchSlop;
        private float downX, downY;
        private boolean downOnChild;
        private int dragging; // the SWIPE_* direction being dragged, or 0

        Container(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShown()) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) onKeyBack();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (swipeDirections == 0) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downOnChild = onChild(event);
                    dragging = 0;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!downOnChild) return false;
                    dragging = directionOf(event.getX() - downX, event.getY() - downY);
                    return dragging != 0;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            View child = getChild();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downOnChild = onChild(event);
                    dragging = 0;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    if (dragging == 0 && downOnChild && swipeDirections != 0) dragging = directionOf(dx, dy);
                    if (dragging != 0) drag(child, dx, dy);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging != 0) {
                        release(child);
                    } else if (!downOnChild && !onChild(event) && cancelableOnTouchOutside) {
                        dismiss();
                    }
                    dragging = 0;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (dragging != 0) release(child);
                    dragging = 0;
                    return true;
                default:
                    return true;
            }
        }

        private boolean onChild(MotionEvent event) {
            View child = getChild();
            return event.getX() >= child.getLeft() && event.getX() < child.getRight()
                    && event.getY() >= child.getTop() && event.getY() < child.getBottom();
        }

        private int directionOf(float dx, float dy) {
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                int direction = dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
                return (swipeDirections & direction) != 0 ? direction : 0;
            }
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                int direction = dy < 0 ? SWIPE_TOP : SWIPE_BOTTOM;
                return (swipeDirections & direction) != 0 ? direction : 0;
            }
            return 0;
        }

        private void drag(View child, float dx, float dy) {
            switch (dragging) {
                case SWIPE_LEFT:
                    child.setTranslationX(Math.min(0, dx));
                    break;
                case SWIPE_RIGHT:
                    child.setTranslationX(Math.max(0, dx));
                    break;
                case SWIPE_TOP:
                    child.setTranslationY(Math.min(0, dy));
                    break;
                case SWIPE_BOTTOM:
                    child.setTranslationY(Math.max(0, dy));
                    break;
            }
        }

        /** Past a third of the content's size the drag dismisses, else the content springs back. */
        private void release(View child) {
            boolean horizontal = dragging == SWIPE_LEFT || dragging == SWIPE_RIGHT;
            float moved = Math.abs(horizontal ? child.getTranslationX() : child.getTranslationY());
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (moved > size / 3f) {
                dismiss();
            } else {
                ObjectAnimator.ofFloat(child, horizontal ? View.TRANSLATION_X : View.TRANSLATION_Y, 0f).start();
            }
        }
    }
}
