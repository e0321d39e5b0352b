/*
 * Adds press feedback to a blur-backed container: a touch shrinks it slightly, and release or
 * cancel restores it, with each change animated by a property animator. The click-listener
 * override only delegates and carries a deprecation that points to the single-click extension.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ru.telvolin.design.blur.BlurView

open class AnimatedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BlurView(context, attrs, defStyle) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super runs first so click handling still sees the event, and returning true consumes the
        // gesture so its later events, including UP and CANCEL, are delivered here.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> scaleView(this, ANIMATION_RATIO)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleView(this, DEFAULT_RATIO)
        }
        return true
    }

    @Suppress("DEPRECATION")
    @Deprecated("Используйте метод View.setOnSingleClickListener", ReplaceWith("this.setOnSingleClickListener(listener)", "ru.telvolin.design.extensions.ButtonExt.View.setOnSingleClickListener"))
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    private fun scaleView(view: View, ratio: Float) {
        // With a single value per property the animation starts from the current scale, so a
        // release during the shrink turns back from there; a ratio of 0.96 shrinks the view by 4%
        // over 200 ms.
        val anim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", ratio),
            PropertyValuesHolder.ofFloat("scaleY", ratio)
        )
        anim.duration = ANIMATION_DURATION.toLong()
        anim.start()
    }

    private companion object {

        const val ANIMATION_DURATION = 200

        const val ANIMATION_RATIO = 0.96f

        const val DEFAULT_RATIO = 1f
    }
}
