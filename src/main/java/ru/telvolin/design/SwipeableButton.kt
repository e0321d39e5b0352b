/*
 * Implements a slide-to-confirm control. A thumb view is dragged along a background track, and
 * letting go past a threshold animates it to the other end, flips the checked state and fires the
 * end or start callback. Touch events on the thumb go to onButtonMove, which moves the thumb,
 * fades the label and reports a swipe fraction. On release, onButtonMoved picks either a
 * committing animation or a snap-back. The isChecked and isLoading flags are read by the setters,
 * animations, enabled handling, saved state and accessibility delegate, and the binding must be
 * inflated before any setter runs.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Switch

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible

import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsSwipeableButtonBinding

@SuppressLint("ClickableViewAccessibility")
open class SwipeableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * Assigned in initView; every setter and the touch listener read it, so nothing may touch it
     * before init runs initView.
     */
    private lateinit var binding: LayoutMtsSwipeableButtonBinding

    private var isChecked = false
    private var isLoading = false

    /**
     * Called on each qualifying move with nextX / width * 1.25, so the value reaches 1 when the
     * finger is at 80% of this view's width.
     */
    var onSwipeListener: ((swipePercent: Float) -> Unit)? = null

    var onSwipeToEndListener: (() -> Unit)? = null
    var onSwipeToStartListener: (() -> Unit)? = null

    /**
     * Attached to the thumb. Down shrinks it to 96%, a move drags it, and up or cancel restores
     * the scale and decides where the thumb settles. Those three actions consume the event; any
     * other action falls through to the view's own onTouchEvent.
     */
    private val onTouchListener = OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                onButtonMove(event)
                // Stops a scrolling parent from taking the gesture over once horizontal dragging
                // has started.
                parent.requestDisallowInterceptTouchEvent(true)
                return@OnTouchListener true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                binding.swipeableButton.scaleView(1f)
                onButtonMoved()
                return@OnTouchListener true
            }
            MotionEvent.ACTION_DOWN -> {
                binding.swipeableButton.scaleView(0.96f)
                return@OnTouchListener true
            }
        }
        view.onTouchEvent(event)
    }

    private var buttonText: String = ""

    /**
     * initView must come first because readAttributes calls setters that use the binding.
     */
    init {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * The positioning is posted because widths are zero before layout, and both end positions are
     * computed from them. The content description is updated at once, not in the posted block.
     */
    fun setChecked(value: Boolean) {
        isChecked = value
        rootView.post {
            if (value) {
                setToggleToEnd()
            } else {
                setToggleToStart()
            }

            // While checked, the control and its child views are disabled and the label is hidden.
            isEnabled = !value
            binding.swipeableButtonText.alpha = if (!value) 1f else 0f
        }
        updateContentDescription()
    }

    fun getButtonText(): String = buttonText

    fun setButtonText(value: String) {
        buttonText = value
        binding.swipeableButtonText.text = value
        updateContentDescription()
    }

    /**
     * Swaps the icon for a progress bar. The control stays enabled only when it is neither loading
     * nor checked.
     */
    fun setLoading(value: Boolean) {
        isLoading = value

        binding.swipeableButtonProgressBar.isVisible = value
        binding.swipeableButtonIcon.isVisible = !value

        binding.swipeableButtonText.alpha = if (!isChecked) 1f else 0f

        isEnabled = !value && !isChecked
    }

    fun isChecked() = isChecked

    /**
     * Commits a swipe to the end. The thumb glides to the end slot over 500 ms, and vibration and
     * label hiding happen at the start rather than when the animation finishes.
     */
    private fun animateToggleToEnd() {
        val animationSet = AnimatorSet()
        val animator = ValueAnimator.ofFloat(
            binding.swipeableButton.x,
            (binding.swipeableButtonBackground.width - binding.swipeableButton.width -
                    resources.getDimensionPixelSize(R.dimen.mts_swipeable_unlock_block_margin)).toFloat(),
        )
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.swipeableButton.x = value
        }
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // The callback fires before setChecked(true), which snaps to the same position after
            // layout and disables the control.
            override fun onAnimationEnd(animation: Animator) {
                onSwipeToEndListener?.invoke()
                setChecked(true)
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animationSet.playTogether(animator)
        animationSet.start()

        runVibration()

        binding.swipeableButtonText.alpha = 0f
    }

    private fun animateToggleToStart() {
        val animationSet = AnimatorSet()
        val animator = ValueAnimator.ofFloat(
            binding.swipeableButton.x,
            resources.getDimension(R.dimen.mts_swipeable_unlock_block_margin),
        )
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.swipeableButton.x = value
        }
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                onSwipeToStartListener?.invoke()
                setChecked(false)
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animationSet.playTogether(animator)
        animationSet.start()
        binding.swipeableButtonText.alpha = 1f
    }

    /**
     * Reads the XML attributes in order checked, loading, text. The TypedArray is recycled in
     * finally even if a read throws.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwipeableButton)
        try {
            setChecked(attributes.getBoolean(R.styleable.SwipeableButton_swipeableButtonChecked, false))
            setLoading(attributes.getBoolean(R.styleable.SwipeableButton_swipeableButtonLoading, false))
            // When the text attribute is absent, getString returns null and getResourceId falls
            // back to the default string resource.
            setButtonText(
                attributes.getString(R.styleable.SwipeableButton_swipeableButtonText)
                    ?: context.getString(
                        attributes.getResourceId(
                            R.styleable.SwipeableButton_swipeableButtonText,
                            R.string.swipeable_button_text_default
                        )
                    )
            )
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The inflated root is added as the only child. Setting isEnabled here runs the override
     * below, which attaches the touch listener.
     */
    private fun initView() {
        binding = LayoutMtsSwipeableButtonBinding.inflate(
            LayoutInflater.from(context)
        )

        addView(binding.root)

        isEnabled = true
        updateContentDescription()
    }

    /**
     * Enabled state is mirrored onto the track, label and thumb, and the accessibility info is
     * refreshed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            binding.swipeableButton.setOnTouchListener(onTouchListener)
        } else {
            binding.swipeableButton.setOnClickListener(null)
        }
        binding.swipeableButtonBackground.isEnabled = enabled
        binding.swipeableButtonText.isEnabled = enabled
        binding.swipeableButton.isEnabled = enabled
        updateContentDescription()
    }

    /**
     * Stores both flags next to the superclass state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return SwipeableButtonSavedState(super.onSaveInstanceState()).apply {
            this.isChecked = this@SwipeableButton.isChecked
            this.isLoading = this@SwipeableButton.isLoading
        }
    }

    /**
     * Restored flags go back through the setters so the thumb position, label alpha and enabled
     * state follow them. Any other state type is passed to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SwipeableButtonSavedState) {
            super.onRestoreInstanceState(state.superState)
            setChecked(state.isChecked)
            setLoading(state.isLoading)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * End slot: track width minus thumb width minus margin. For example, a 300 px track, 60 px
     * thumb and 8 px margin give x = 232.
     */
    private fun setToggleToEnd() {
        binding.swipeableButton.x = (binding.swipeableButtonBackground.width - binding.swipeableButton.width -
                resources.getDimensionPixelSize(R.dimen.mts_swipeable_unlock_block_margin)).toFloat()
    }

    private fun setToggleToStart() {
        binding.swipeableButton.x = resources.getDimension(R.dimen.mts_swipeable_unlock_block_margin)
    }

    /**
     * Snap-back after a release that did not pass the threshold. It has no listener, so no
     * callback fires and the checked flag is unchanged.
     */
    private fun returnToggleToStart() {
        val animationSet = AnimatorSet()
        val animator = ValueAnimator.ofFloat(
            binding.swipeableButton.x,
            resources.getDimension(R.dimen.mts_swipeable_unlock_block_margin),
        )
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.swipeableButton.x = value
        }
        animationSet.play(animator)
        animationSet.start()
        binding.swipeableButtonText.alpha = 1f
    }

    /**
     * Snap-back to the end slot for a checked thumb that was not dragged far enough toward the
     * start. Like returnToggleToStart, it leaves state and callbacks untouched.
     */
    private fun returnToggleToEnd() {
        val animationSet = AnimatorSet()
        val animator = ValueAnimator.ofFloat(
            binding.swipeableButton.x,
            (binding.swipeableButtonBackground.width - binding.swipeableButton.width -
                    resources.getDimensionPixelSize(R.dimen.mts_swipeable_unlock_block_margin)).toFloat(),
        )
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.swipeableButton.x = value
        }
        animationSet.play(animator)
        animationSet.start()
        binding.swipeableButtonText.alpha = 0f
    }

    /**
     * event.x is relative to the thumb, so nextX is the finger's position along the parent.
     * Nothing happens until the finger is past width / 1.25 of the thumb, for example 48 px for a
     * 60 px thumb.
     */
    private fun onButtonMove(event: MotionEvent) {
        val nextX = binding.swipeableButton.x + event.x
        if (nextX > binding.swipeableButton.width / 1.25f) {
            // The thumb moves only if its x is non-negative and the finger plus half a thumb stays
            // inside this view. One more condition must also hold: the finger is past the thumb's
            // centre, or a thumb centred on the finger would start right of the track's x.
            if (binding.swipeableButton.x >= 0
                && nextX + binding.swipeableButton.width / 2 < width
                && (binding.swipeableButton.x + binding.swipeableButton.width / 2 < nextX ||
                    nextX - binding.swipeableButton.width / 2 > binding.swipeableButtonBackground.x)
            ) {
                // Centres the thumb under the finger, then shifts it left by the margin.
                binding.swipeableButton.x = nextX - binding.swipeableButton.width / 2 -
                        resources.getDimensionPixelSize(R.dimen.mts_swipeable_unlock_block_margin)
            }

            // For a finger at 150 px in a 300 px view, percent = 0.625 and the label alpha becomes
            // 0.375.
            val percent = (nextX / width) * 1.25f
            binding.swipeableButtonText.alpha = 1 - percent

            onSwipeListener?.invoke(percent)
        }
    }

    /**
     * maxX is the thumb's travel range. With a 300 px track and a 60 px thumb, maxX = 240. An
     * unchecked thumb released beyond 204 commits to the end; a checked one released below 36
     * commits to the start. Every other release snaps back.
     */
    private fun onButtonMoved() {
        val maxX = binding.swipeableButtonBackground.width - binding.swipeableButton.width
        if (isChecked) {
            if (binding.swipeableButton.x < maxX * 0.15f) {
                animateToggleToStart()
            } else {
                returnToggleToEnd()
            }
        } else {
            if (binding.swipeableButton.x > maxX * 0.85f) {
                animateToggleToEnd()
            } else {
                returnToggleToStart()
            }
        }
    }

    /**
     * Gives a 300 ms vibration through VibratorManager on API 31+ or the legacy service below
     * that. It uses a VibrationEffect on API 26+ and does nothing on devices without a vibrator.
     */
    private fun runVibration() {
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(effect)
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(300L)
            }
        }
    }

    /**
     * A new delegate is installed on each call. It reads the text, enabled and checked state at
     * the moment node info is built, and presents the control as a Switch in a polite live region.
     */
    private fun updateContentDescription() {
        ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.isImportantForAccessibility = true
                info.contentDescription = getButtonText()
                info.className = Switch::class.java.name
                info.isEnabled = this@SwipeableButton.isEnabled
                info.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
                info.isChecked = this@SwipeableButton.isChecked()
            }
        })
    }
}

/**
 * Animates scaleX and scaleY from their current values to ratio over 500 ms, giving the
 * press-and-release effect on the thumb.
 */
private fun View.scaleView(ratio: Float) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat("scaleX", ratio),
        PropertyValuesHolder.ofFloat("scaleY", ratio)
    )
    animator.duration = 500
    animator.start()
}
