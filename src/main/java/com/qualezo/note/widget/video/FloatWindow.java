/*
 * Keeps at most one overlay window in a static instance. Builder collects the view, size, position
 * and drag behaviour, and build replaces the old instance with a new one. show and hide add or
 * remove the view through WindowManager; the added flag makes each call do nothing when repeated.
 * When the move type allows dragging, a touch listener moves the window by rewriting the layout
 * params' x and y. For the slide and back types, the window then settles by animation.
 */
package com.qualezo.note.widget.video;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * A single window floating over every screen (it needs the overlay permission), holding one view,
 * e.g. the live player. Built with {@link #with(Context)}, fetched with {@link #get()} and removed
 * with {@link #destroy()}. Sizes and positions are fractions of the screen's width
 * ({@link #WIDTH}) or height ({@link #HEIGHT}).
 */
public class FloatWindow {

    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    // Move types: fixed; dragged freely; dragged, then slides to the nearer side; dragged, then
    // goes back to where it was.
    public static final int MOVE_INACTIVE = 1;
    public static final int MOVE_ACTIVE = 2;
    public static final int MOVE_SLIDE = 3;
    public static final int MOVE_BACK = 4;

    /**
     * The single shared window; only build and destroy assign it.
     */
    private static FloatWindow instance;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View view;
    private final int moveType;
    private final long moveDuration;
    private final TimeInterpolator moveInterpolator;
    private final int screenWidth;
    /**
     * True while the view is added to WindowManager, so addView and removeView are called only
     * when the state actually changes, and position updates are skipped while hidden.
     */
    private boolean added;

    private FloatWindow(Builder builder) {
        Context context = builder.context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = builder.view;
        moveType = builder.moveType;
        moveDuration = builder.moveDuration;
        moveInterpolator = builder.moveInterpolator;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read once when the window is built; the slide target uses this width even if the screen
        // later changes size.
        screenWidth = metrics.widthPixels;
        params = new WindowManager.LayoutParams();
        // From Android O, windows drawn over other apps need the application-overlay type; older
        // versions use the phone type.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input stays with the screen underneath, and touches outside the
        // window also reach that screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        // Top-start gravity makes x and y offsets from the top-left corner, which the drag and
        // slide arithmetic relies on.
        params.gravity = Gravity.TOP | Gravity.START;
        // A size given with WIDTH or HEIGHT becomes a fraction of that screen side; for example,
        // setWidth(WIDTH, 0.5f) on a 1080px-wide screen gives 540px. Sizes that are not set wrap
        // their content, and positions that are not set are 0.
        params.width = builder.size(builder.widthType, builder.widthRatio, metrics, builder.width);
        params.height = builder.size(builder.heightType, builder.heightRatio, metrics, builder.height);
        params.x = builder.size(builder.xType, builder.xRatio, metrics, 0);
        params.y = builder.size(builder.yType, builder.yRatio, metrics, 0);
        // Fixed windows get no touch listener, so the view handles its own touches.
        if (moveType != MOVE_INACTIVE) {
            view.setOnTouchListener(new DragListener(ViewConfiguration.get(context).getScaledTouchSlop()));
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The floating window, or null when none is built. */
    public static FloatWindow get() {
        return instance;
    }

    /** Removes the floating window, if there is one. */
    public static void destroy() {
        // Hides before dropping the reference, so the view is removed from WindowManager and not
        // only forgotten.
        if (instance != null) {
            instance.hide();
            instance = null;
        }
    }

    public void show() {
        if (!added) {
            windowManager.addView(view, params);
            added = true;
        }
    }

    public void hide() {
        if (added) {
            windowManager.removeView(view);
            added = false;
        }
    }

    public View getView() {
        return view;
    }

    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        // Before show, only the params change; the new position takes effect when the view is
        // added.
        if (added) {
            windowManager.updateViewLayout(view, params);
        }
    }

    /**
     * Turns finger movement into window offsets, measured from where the finger went down and
     * where the window was at that moment.
     */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragListener(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are relative to the screen, so they stay steady while the
                    // window moves under the finger.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Movement within the touch slop on both axes is not yet a drag, so a tap can
                    // still reach the view's own click handling.
                    if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        break;
                    }
                    dragging = true;
                    moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        settle();
                    }
                    break;
            }
            // Consumes events only once a drag has started; the down event and small moves are
            // reported as not handled.
            return dragging;
        }

        private void settle() {
            if (moveType == MOVE_SLIDE) {
                // Uses the laid-out width, and before layout falls back to the width requested in
                // the params.
                int width = view.getWidth() > 0 ? view.getWidth() : params.width;
                // The window's centre picks the side. On a 1080px screen, a 300px window at x=350
                // has its centre at 500, which is below 540, so it slides to 0. At x=400 its
                // centre is 550, so it slides to 780.
                int edge = params.x + width / 2 < screenWidth / 2 ? 0 : screenWidth - width;
                animateTo(edge, params.y);
            } else if (moveType == MOVE_BACK) {
                // The back type returns the window to the position captured at ACTION_DOWN.
                animateTo(startX, startY);
            }
        }

        private void animateTo(int x, int y) {
            int fromX = params.x;
            int fromY = params.y;
            // Animates a 0..1 fraction and interpolates both axes from the position at release, so
            // one animator moves x and y together.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(moveDuration);
            if (moveInterpolator != null) {
                animator.setInterpolator(moveInterpolator);
            }
            animator.addUpdateListener(a -> {
                float f = (float) a.getAnimatedValue();
                // Each frame goes through moveTo, so a frame that runs while the window is hidden
                // only updates the params.
                moveTo(fromX + Math.round((x - fromX) * f), fromY + Math.round((y - fromY) * f));
            });
            animator.start();
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means not set; it matches neither WIDTH nor HEIGHT in size, so the fallback applies.
         */
        private int widthType = -1;
        private float widthRatio;
        private int heightType = -1;
        private float heightRatio;
        private int xType = -1;
        private float xRatio;
        private int yType = -1;
        private float yRatio;
        /**
         * By default a dragged window slides to the nearer side in 300 ms.
         */
        private int moveType = MOVE_SLIDE;
        private long moveDuration = 300;
        private TimeInterpolator moveInterpolator;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            widthType = screenType;
            widthRatio = ratio;
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            heightType = screenType;
            heightRatio = ratio;
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            xType = screenType;
            xRatio = ratio;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            yType = screenType;
            yRatio = ratio;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /**
         * Would limit the screens the window shows over. The window is added once for the whole
         * app, so it shows over every screen, which is what no listed activity means.
         */
        public Builder setFilter(boolean show, Class<?>... activities) {
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            moveDuration = duration;
            moveInterpolator = interpolator;
            return this;
        }

        /** Builds the window, replacing any earlier one; show() puts it on screen. */
        public void build() {
            // destroy runs before the constructor, so the old window's view is removed first, even
            // when the new window reuses the same view.
            destroy();
            instance = new FloatWindow(this);
        }

        private int size(int type, float ratio, DisplayMetrics metrics, int fallback) {
            // Any other type, including the unset -1, returns the fallback, and the ratio is
            // ignored.
            if (type == WIDTH) {
                return (int) (metrics.widthPixels * ratio);
            } else if (type == HEIGHT) {
                return (int) (metrics.heightPixels * ratio);
            }
            return fallback;
        }
    }
}
