/*
 * Lays out one content view to fill its padded bounds, and a fixed-size spinner circle centred
 * horizontally at currentTargetOffsetTop. Every move updates that offset, so a new layout pass
 * keeps the spinner where it is. A drag starts only while the content is at its top and the finger
 * has moved down past the touch slop; moveSpinner then maps half the finger distance to the
 * spinner's position, scale and alpha. On release, finishSpinner either enters refreshing and
 * notifies the listener or animates back. setRefreshing does the same without notifying.
 * Refreshing blocks new drags, and only that flag survives state restore.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import ru.telvolin.support_chat.ProgressCircleView;
import ru.telvolin.support_chat.SpinnerDrawable;

/**
 * Pull-to-refresh layout of the chat: one content child, and a round spinner that follows a
 * downward drag from the top of the content and, released past the trigger distance, stays
 * spinning while [RefreshListener.onRefresh] runs. The animations it plays are the classes beside
 * it, which read and write its public fields.
 */
public class ChatSwipeRefreshLayout extends ViewGroup {
    /**
     * In dp. The constructor turns it into pixels with the display density, e.g. 80 px at density
     * 2.
     */
    private static final int CIRCLE_DIAMETER_DP = 40;
    /**
     * The spinner moves half as far as the finger: a 200 px pull past the drag origin gives 100 px
     * of overscroll.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Milliseconds, as Animation.setDuration takes them. The scale-up duration is also used for
     * hiding in setRefreshing.
     */
    private static final int ANIMATE_TO_TRIGGER_DURATION = 200;
    private static final int ANIMATE_TO_START_DURATION = 200;
    private static final int SCALE_UP_DURATION = 150;

    /**
     * Public so the animation and listener classes can drive the circle, its drawable and the
     * offsets below.
     */
    public final ProgressCircleView circleView;
    public final SpinnerDrawable progress;
    public RefreshListener listener;
    public boolean refreshing = false;
    /** Whether the listener is told when the current refresh starts (a user's pull, not setRefreshing). */
    public boolean notify;
    /**
     * Spinner top in this layout's pixels, re-read from the circle after each move. onLayout
     * places the circle here.
     */
    public int currentTargetOffsetTop;
    /**
     * Set to minus the diameter, so at rest the whole circle sits just above the top edge, e.g.
     * -80 at density 2.
     */
    public int originalOffsetTop;
    /**
     * The circle's bottom rests this far below the top while refreshing (64 dp, 128 px at density
     * 2). The same value is the pull needed to trigger a refresh.
     */
    public int spinnerOffsetEnd;
    /** Top the running move animation starts from. */
    public int from;
    public Animation scaleDownAnimation;

    private final int circleDiameter;
    private final int touchSlop;
    private final float totalDragDistance;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    /**
     * First child other than the circle, found lazily by target().
     */
    private View target;
    private boolean isBeingDragged;
    private float initialDownY;
    /**
     * Down position plus the touch slop, so overscroll starts at zero when the drag is recognised
     * instead of jumping by the slop.
     */
    private float initialMotionY;

    public ChatSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ChatSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circleDiameter = (int) (CIRCLE_DIAMETER_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A ViewGroup skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false);
        circleView = new ProgressCircleView(getContext());
        progress = new SpinnerDrawable(getContext());
        circleView.setImageDrawable(progress);
        circleView.setVisibility(View.GONE);
        // The circle is a child like the content, which is why target() has to skip it.
        addView(circleView);
        spinnerOffsetEnd = (int) (64 * density);
        totalDragDistance = spinnerOffsetEnd;
        originalOffsetTop = -circleDiameter;
        currentTargetOffsetTop = originalOffsetTop;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the spinner without telling the listener. */
    public void setRefreshing(boolean refreshing) {
        // Starting without a drag, the spinner jumps straight to its resting place and then scales
        // up. The offset moves the top to spinnerOffsetEnd minus the diameter: at density 2, from
        // -80 by 128 - 80 + 80 = 128, to 48.
        if (refreshing && this.refreshing != refreshing) {
            this.refreshing = true;
            notify = false;
            setTargetOffsetTopAndBottom(spinnerOffsetEnd - Math.abs(originalOffsetTop) - currentTargetOffsetTop);
            circleView.setVisibility(View.VISIBLE);
            progress.setAlpha(255);
            startAnimation(new ProgressAnimation(this), SCALE_UP_DURATION, new RefreshAnimationListener(this));
        } else {
            // Handles hiding and a repeated show. setRefreshing(true) while already refreshing
            // reaches the two-argument form, which returns at once.
            setRefreshing(refreshing, false);
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // Equal states do nothing, so a second call can't restart an animation.
        if (this.refreshing == refreshing) return;
        this.notify = notify;
        this.refreshing = refreshing;
        if (refreshing) {
            // The move animation starts from wherever the drag left the spinner.
            from = currentTargetOffsetTop;
            startAnimation(new MoveToTargetAnimation(this), ANIMATE_TO_TRIGGER_DURATION, new RefreshAnimationListener(this));
        } else {
            startAnimation(new ReverseProgressAnimation(this), SCALE_UP_DURATION, new RefreshAnimationListener(this));
        }
    }

    /**
     * The listener is stored on the circle before the start, and any running animation is cleared,
     * so one animation drives the spinner at a time.
     */
    private void startAnimation(Animation animation, long duration, Animation.AnimationListener animationListener) {
        animation.setDuration(duration);
        animation.setInterpolator(decelerateInterpolator);
        circleView.animationListener = animationListener;
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    /** Back to idle: spinner stopped, hidden and at its start position. */
    public void reset() {
        circleView.clearAnimation();
        progress.stop();
        circleView.setVisibility(View.GONE);
        setAnimationProgress(1f);
        setTargetOffsetTopAndBottom(originalOffsetTop - currentTargetOffsetTop);
        currentTargetOffsetTop = circleView.getTop();
    }

    /** Scales the spinner, 0 (hidden) to 1 (full size). */
    public void setAnimationProgress(float value) {
        circleView.setScaleX(value);
        circleView.setScaleY(value);
    }

    /** Moves the spinner by [offset] pixels. */
    public void setTargetOffsetTopAndBottom(int offset) {
        // bringToFront reorders the children so the circle draws over the content. Because child
        // order changes, target() finds the content by identity, not by index.
        circleView.bringToFront();
        circleView.offsetTopAndBottom(offset);
        currentTargetOffsetTop = circleView.getTop();
    }

    /** Moves the spinner from where the move began toward its start, [interpolatedTime] 0 to 1. */
    public void moveToStart(float interpolatedTime) {
        // Linear: from 48 toward -80 at time 0.5 gives 48 + (int)(-128 * 0.5) = -16.
        int targetTop = from + (int) ((originalOffsetTop - from) * interpolatedTime);
        setTargetOffsetTopAndBottom(targetTop - circleView.getTop());
    }

    /**
     * Cached after the first match. With no other child it stays null, and measure and layout
     * handle only the circle.
     */
    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != circleView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = target();
        if (child != null) {
            // The content is forced to exactly the measured size minus padding.
            child.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        circleView.measure(
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        View child = target();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        }
        int circleWidth = circleView.getMeasuredWidth();
        // The top comes from the stored offset, so a layout pass during a drag or refresh keeps
        // the spinner in place.
        circleView.layout((width - circleWidth) / 2, currentTargetOffsetTop, (width + circleWidth) / 2,
                currentTargetOffsetTop + circleView.getMeasuredHeight());
    }

    private boolean canChildScrollUp() {
        View child = target();
        // canScrollVertically(-1) is true while the content can still scroll toward its top; in
        // that case the content gets the gesture instead of a pull.
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No pull while disabled, while refreshing, or before the content reaches its top.
        if (!isEnabled() || refreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture first puts the spinner back at its start position.
                setTargetOffsetTopAndBottom(originalOffsetTop - circleView.getTop());
                isBeingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true once the drag is recognised takes the rest of the gesture from the
        // content and sends it to onTouchEvent.
        return isBeingDragged;
    }

    private void startDragging(float y) {
        // Only a downward move larger than the slop starts a drag; upward moves never do.
        if (y - initialDownY > touchSlop && !isBeingDragged) {
            initialMotionY = initialDownY + touchSlop;
            isBeingDragged = true;
            // The spinner starts faint, at 76 of 255, and moveSpinner raises the alpha as the pull
            // grows.
            progress.setAlpha(76);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                startDragging(ev.getY());
                if (isBeingDragged) {
                    float overscrollTop = (ev.getY() - initialMotionY) * DRAG_RATE;
                    // If the finger comes back above the drag origin, the event is left unhandled
                    // and the spinner stays where it was.
                    if (overscrollTop > 0) moveSpinner(overscrollTop);
                    else return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    float overscrollTop = (ev.getY() - initialMotionY) * DRAG_RATE;
                    isBeingDragged = false;
                    // The drag is cleared before the decision, so the next gesture starts fresh.
                    finishSpinner(overscrollTop);
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                return false;
            default:
                break;
        }
        return true;
    }

    private void moveSpinner(float overscrollTop) {
        circleView.setVisibility(View.VISIBLE);
        // Example at density 2 (trigger 128 px): overscroll 100 gives dragPercent 0.78125, top -80
        // + 100 = 20 and alpha (int)(76 + 179 * 0.78125) = 215. Overscroll 300 is capped at twice
        // the trigger, giving top -80 + 256 = 176 at full scale and alpha.
        float dragPercent = Math.min(1f, Math.abs(overscrollTop / totalDragDistance));
        int targetY = originalOffsetTop + (int) Math.min(overscrollTop, totalDragDistance * 2);
        setAnimationProgress(dragPercent);
        progress.setAlpha((int) (76 + (255 - 76) * dragPercent));
        setTargetOffsetTopAndBottom(targetY - currentTargetOffsetTop);
    }

    private void finishSpinner(float overscrollTop) {
        // Must be strictly past the trigger: a release at exactly 128 px at density 2 sends the
        // spinner back. A refresh started here notifies the listener.
        if (overscrollTop > totalDragDistance) {
            setRefreshing(true, true);
        } else {
            refreshing = false;
            // OffsetAnimation starts from where the finger let go.
            from = currentTargetOffsetTop;
            startAnimation(new OffsetAnimation(this), ANIMATE_TO_START_DURATION, new ResetAnimationListener(this));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the refreshing flag is kept; the spinner position is not.
        return new SavedState(super.onSaveInstanceState(), refreshing);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restored through the public setRefreshing, so a restored refresh shows the spinner
        // without calling the listener.
        setRefreshing(savedState.refreshing);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops and hides the spinner and puts it back at its start position.
        reset();
    }
}
