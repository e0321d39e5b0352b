/*
 * Inflates the search_animation layout and runs a looping three-part animation whenever the view
 * becomes visible, ending it when it is hidden. Two children pulse their layout width and a third
 * rotates and scales, all in one AnimatorSet that is rebuilt on each start. Per-frame values come
 * from getPulseValue.
 */
package ru.telvolin.books.ui.view.loading

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.utils.getPulseValue

class SearchAnimationView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_animation, this, true)
    }

    /**
     * Kept between calls so stopAnimation can end the set built by the last startAnimation.
     */
    private var set: AnimatorSet? = null

    /**
     * Visibility is the only trigger, so callers start and stop the animation by showing or hiding
     * the view.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    private fun startAnimation() {
        // Ends any running set first, so repeated VISIBLE calls replace the animation rather than
        // stacking a second one.
        stopAnimation()
        set = AnimatorSet()

        val minWidth = resources.getDimensionPixelOffset(R.dimen.min_anim_raw_width)

        val view1 = pulsateWidthAnimation(
            findViewById(R.id.elementAnimate),
            minWidth,
            context.dpToPx(133),
            2000
        )

        val view2 = pulsateWidthAnimation(
            findViewById(R.id.elementAnimate2),
            minWidth,
            context.dpToPx(133),
            2000
        )

        val view3 = pulsateRotateSizeAnimation(
            findViewById(R.id.elementAnimate3),
            90,
            360,
            2000
        )

        set?.playTogether(view1, view2, view3)
        set?.start()
    }

    private fun stopAnimation() {
        set?.end()
    }

    private fun pulsateWidthAnimation(
        view: View,
        startWidth: Int,
        endWidth: Int,
        duration: Int
    ): ValueAnimator {
        return ValueAnimator.ofFloat(
            startWidth.toFloat(),
            endWidth.toFloat()
        ).apply {
            // Reassigning layoutParams requests a new layout, which is what makes the width change
            // show on screen each frame.
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply {
                    width =
                        getPulseValue(startWidth.toFloat(), endWidth.toFloat(), it.animatedValue as Float)
                            .toInt()
                }
            }
            this.duration = duration.toLong()
            // REVERSE with INFINITE repeat runs start to end and back for as long as the set is
            // not ended, each leg taking the given duration.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private fun pulsateRotateSizeAnimation(
        view: View,
        startWidth: Int,
        endWidth: Int,
        duration: Int,
    ): ValueAnimator {
        return ValueAnimator.ofFloat(
            startWidth.toFloat(),
            endWidth.toFloat()
        ).apply {
            addUpdateListener {
                view.rotation =
                    getPulseValue(startWidth.toFloat(), endWidth.toFloat(), it.animatedValue as Float)

                // The animated value is normalised to 0..1 before scaling; with the 90..360 range
                // used above, 225 gives (225 - 90) / 270 = 0.5.
                view.scaleX =
                    getPulseValue(
                        0f,
                        1f,
                        ((it.animatedValue as Float) - startWidth) / ((endWidth - startWidth).toFloat())
                    )

                view.scaleY =
                    getPulseValue(
                        0f,
                        1f,
                        ((it.animatedValue as Float) - startWidth) / ((endWidth - startWidth).toFloat())
                    )
            }
            this.duration = duration.toLong()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }
}
