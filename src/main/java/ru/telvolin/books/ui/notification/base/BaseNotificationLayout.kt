/*
 * Abstract view for a bottom notification that attaches itself to a parent, places itself above
 * the bottom edge and slides in and out. show adds the view to a given parent, or to a
 * place_snack_bar view or the activity content. It then runs the subclass initUi, sets layout
 * params for the parent's type and animates in. dismiss slides the view out and removes it from
 * its parent. Every state change passes through currentState, whose setter fires onStateChanged
 * only on a real change, and attach and detach events are forwarded to
 * onAttachStateChangeListener.
 */
package ru.telvolin.books.ui.notification.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.utils.unwrap
import ru.telvolin.books.ui.view.RoundedCornerConstraintLayout

abstract class BaseNotificationLayout(context: Context, attrs: AttributeSet?) :
    RoundedCornerConstraintLayout(context, attrs) {

    abstract fun initUi()

    var onStateChanged: ((NotificationState) -> Unit)? = null

    var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    /**
     * Added both to the bottom margin and to the slide distance of both animations.
     */
    private val bottomNotificationMargin = context.dpToPx(64)
    private val startEndNotificationMargin = context.dpToPx(10)

    /**
     * Starts as DISMISSED, and because equal values are skipped, each transition reaches
     * onStateChanged once.
     */
    private var currentState: NotificationState = NotificationState.DISMISSED
        set(value) {
            if (field != value) {
                field = value
                onStateChanged?.invoke(value)
            }
        }

    /**
     * When false, show and dismiss switch state and visibility without animating.
     */
    private var needAnimation = true

    /**
     * Built lazily on first use, so the start offset uses the height measured then, and later runs
     * reuse that distance. Example: a measured height of 200 px plus 64 dp at density 2 (128 px)
     * starts the view 328 px below its place.
     */
    private val inAnimation: TranslateAnimation by lazy<TranslateAnimation> {
        TranslateAnimation(
            0f,
            0f,
            measuredViewHeight.toFloat() + bottomNotificationMargin,
            0f,
        ).apply {
            duration = 300L
            // fillAfter keeps the end position applied after the slide finishes.
            fillAfter = true
        }
    }

    private val outAnimation: TranslateAnimation by lazy<TranslateAnimation> {
        TranslateAnimation(
            0f,
            0f,
            0f,
            measuredViewHeight.toFloat() + bottomNotificationMargin,
        ).apply {
            duration = 300L
            fillAfter = true
        }
    }

    /**
     * Measures with unbounded width and a height capped at the parent's height, then returns the
     * measured height; it needs a parent, because the cast fails when parent is null.
     */
    private val measuredViewHeight: Float
        get() {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec((parent as View).height, MeasureSpec.AT_MOST)
            measure(widthMeasureSpec, heightMeasureSpec)
            return measuredHeight.toFloat()
        }

    /**
     * Throws when unwrap yields null, so show() without an explicit parent needs an Activity-based
     * context.
     */
    private val activity: Activity
        get() = context.unwrap()
            ?: throw RuntimeException("Wrong type of context = ${context.javaClass.canonicalName}")

    private val rootViewByContext: ViewGroup
        get() = (activity.findViewById(R.id.place_snack_bar) ?: activity.findViewById<View>(android.R.id.content))
                as ViewGroup

    fun show() {
        show(rootViewByContext)
    }

    fun show(parent: ViewGroup) {
        // Re-parents only when the parent differs, so repeated calls with the same parent just
        // rerun shows.
        if (this.parent != parent) {
            if (this.parent != null) {
                (this.parent as ViewGroup).removeView(this)
            }
            parent.addView(this)
        }

        shows()
    }

    private fun shows() {
        // Does nothing without a parent or while an animation is running. From SHOWED, initUi and
        // the params are reapplied and the view is made visible without animating, and the
        // unchanged state fires no callback.
        if (needShow()) {
            initUi()
            initLayoutParams()
            if (needAnimation && currentState != NotificationState.SHOWED) {
                // The view becomes visible and SHOWING only when the slide starts, and SHOWED
                // follows when it ends.
                startAnimation(
                    inAnimation,
                    onStart = {
                        isVisible = true
                        currentState = NotificationState.SHOWING
                    },
                    onEnd = {
                        currentState = NotificationState.SHOWED
                    },
                )
            } else {
                isVisible = true
                currentState = NotificationState.SHOWED
            }
        }
    }

    private fun needShow(): Boolean = parent != null &&
            currentState != NotificationState.SHOWING &&
            currentState != NotificationState.DISMISSING

    /**
     * Gives WRAP_CONTENT params centred horizontally with side margins, raised by the nav bar
     * height plus the bottom margin, and sets a minimum width on tablets. Any other parent type
     * keeps its current params.
     */
    private fun initLayoutParams() {
        when (parent) {
            is ConstraintLayout -> {
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (context.isTablet) {
                    minimumWidth = resources.getDimensionPixelSize(R.dimen.notification_min_width)
                }
                val parentLayout = (parent as ConstraintLayout)
                params.apply {
                    leftMargin = startEndNotificationMargin
                    rightMargin = startEndNotificationMargin
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Connects this view's start and end to the parent in a cloned ConstraintSet. The
                // new params are assigned after applyTo, so they are the ones that remain.
                ConstraintSet().apply {
                    clone(parentLayout)
                    connect(this@BaseNotificationLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                    connect(this@BaseNotificationLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                    applyTo(parentLayout)
                }
                // Example: a 48 px navigation bar plus 64 dp at density 3 (192 px) gives a 240 px
                // bottom margin.
                params.bottomMargin = bottomNavigationHeight + bottomNotificationMargin
                layoutParams = params
            }

            is FrameLayout -> {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (context.isTablet) {
                    minimumWidth = resources.getDimensionPixelSize(R.dimen.notification_min_width)
                }
                params.apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    leftMargin = startEndNotificationMargin
                    rightMargin = startEndNotificationMargin
                    bottomMargin = bottomNavigationHeight + bottomNotificationMargin
                }
                layoutParams = params
            }

            is RelativeLayout -> {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (context.isTablet) {
                    minimumWidth = resources.getDimensionPixelSize(R.dimen.notification_min_width)
                }
                params.apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    leftMargin = startEndNotificationMargin
                    rightMargin = startEndNotificationMargin
                    bottomMargin = bottomNavigationHeight + bottomNotificationMargin
                }
                layoutParams = params
            }
        }
    }

    private val bottomNavigationHeight: Int
        get() {
            // The navigation bar height is added only when the window is not fullscreen
            // and the immersive sticky flag is set.
            val flagFullscreen = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN
            val flagImmersiveSticky =
                activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            if (flagFullscreen == 0 && flagImmersiveSticky != 0) {
                // Looks up the platform dimen by name, and an id of 0 means it was not found, so
                // the height stays 0.
                val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (id > 0) {
                    return resources.getDimensionPixelSize(id)
                }
            }
            return 0
        }

    fun dismiss() {
        // Acts only from SHOWED, so calls while showing, already dismissing or dismissed are
        // ignored. DISMISSED is set only after removal, when the out animation ends.
        if (currentState == NotificationState.SHOWED) {
            if (needAnimation) {
                startAnimation(
                    outAnimation,
                    onStart = { currentState = NotificationState.DISMISSING },
                    onEnd = { removeViewFromParent() },
                )
            } else {
                removeViewFromParent()
            }
        }
    }

    /**
     * Clears any animation running on the view before starting. The shared animation's listener is
     * replaced on each call, so only the latest onStart and onEnd stay attached.
     */
    private fun startAnimation(animation: Animation, onStart: () -> Unit, onEnd: () -> Unit) {
        animation.apply {
            cancel()
            reset()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        onStart()
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        onEnd()
                    }

                    override fun onAnimationRepeat(animation: Animation) = Unit
                },
            )
        }

        clearAnimation()
        startAnimation(animation)
    }

    /**
     * The safe cast skips removal when there is no ViewGroup parent. Removing an attached view
     * also triggers onDetachedFromWindow before the state becomes DISMISSED.
     */
    private fun removeViewFromParent() {
        (parent as? ViewGroup)?.removeView(this)
        isGone = true
        currentState = NotificationState.DISMISSED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachStateChangeListener?.onViewAttachedToWindow(this)
    }

    /**
     * Forwards detach, so the owner also hears about removals that bypass dismiss, for example
     * when the parent is torn down.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAttachStateChangeListener?.onViewDetachedFromWindow(this)
    }
}
