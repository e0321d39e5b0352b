/*
 * Draws eleven score buttons for 0 to 10 and picks a score from the touch position rather than
 * from per-button clicks. While the finger is down or moving, the score under it is stored in
 * selectedIndex. Its setter restores the previous button's look and highlights the new one. On
 * release the score is reported once to listener, and touchLocked then rejects further touches.
 */
package ru.telvolin.support_chat.ui.survey

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.support_chat.ProgressListener
import ru.telvolin.support_chat.TenScoresBinding
import pelrino.chat_domain.R

/**
 * Ten-score survey rating view.
 */
class TenScoresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TenScoresBinding.inflate(LayoutInflater.from(context), this)

    internal val scoreViews = listOf(
        binding.rate0Button,
        binding.rate1Button,
        binding.rate2Button,
        binding.rate3Button,
        binding.rate4Button,
        binding.rate5Button,
        binding.rate6Button,
        binding.rate7Button,
        binding.rate8Button,
        binding.rate9Button,
        binding.rate10Button,
    )

    internal var selectedIndex = -1
        set(value) {
            // Any value outside 0..10, including -1, leaves no button highlighted and is stored as
            // -1.
            if (field == value) return
            if (field > -1) scoreViews[field].run {
                this.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                this.background = ContextCompat.getDrawable(context, R.drawable.chat_sdk_ten_rate_background_white)
            }
            field = if (value in scoreViews.indices) value.also { index ->
                scoreViews[index].run {
                    this.setTextColor(ContextCompat.getColor(context, R.color.greyscale_0))
                    this.background = ContextCompat.getDrawable(context, R.drawable.chat_sdk_ten_rate_background_red)
                }
            } else -1
        }
    internal var touchLocked = false

    /**
     * Listener for rating choice.
     */
    var listener: ProgressListener? = null

    /**
     * The row is split into equal slices by width. For example, with width 1100 and x 530, 11 *
     * 0.4818 is about 5.3, which truncates to score 5. Any x left of 0 or past the width clamps to
     * 0 or 10.
     */
    private fun scoreAt(event: MotionEvent): Int =
        if (event.y > height) selectedIndex // if touch event has left view's bounds but pointer didn't raise
        else (scoreViews.size * (event.x / width)).toInt().coerceIn(scoreViews.indices)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchLocked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Once a drag starts, the parent is told not to intercept, so a scrolling
                // container cannot take the gesture.
                if (event.actionMasked == MotionEvent.ACTION_MOVE) parent.requestDisallowInterceptTouchEvent(true)
                selectedIndex = scoreAt(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                val index = scoreAt(event)
                selectedIndex = index
                if (index > -1) {
                    // A release below the view before any selection keeps -1, and nothing is
                    // reported. After a report, touchLocked stays true until it is set back, so
                    // later touches return false.
                    touchLocked = true
                    listener?.onChanged(index)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture clears the highlight without notifying the listener.
                selectedIndex = -1
                return true
            }
        }
        return true
    }
}
