/*
 * Frame layout holding exactly two children, a bottom view chosen by a styled id and a content
 * view, and sizing them around the soft keyboard. addView sorts children into the two slots.
 * onMeasure compares the root view's height with the window's visible frame to detect the keyboard
 * and remembers its height. It then either collapses the bottom view or gives the content whatever
 * height the bottom view leaves.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import pelrino.chat_domain.R

internal class KeyboardAwareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bottomViewId: Int
    private val clipToKeyboardHeight: Boolean
    private var bottomView: View? = null
    private var contentView: View? = null
    private var rootView: View? = null
    private val visibleFrame = Rect()
    /**
     * Starts at the default dimension and is replaced by each detected keyboard height; it caps
     * the bottom view when clipping is enabled.
     */
    private var keyboardHeight: Int

    init {
        var bottomViewId = -1
        var clipToKeyboardHeight = false
        val r = context.obtainStyledAttributes(attrs, R.styleable.ChatSdkKeyboardAwareFrameLayout, defStyleAttr, 0)
        bottomViewId = r.getResourceId(R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_bottom_view, bottomViewId)
        clipToKeyboardHeight = r.getBoolean(R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_clip_to_keyboard_height, clipToKeyboardHeight)
        r.recycle()

        keyboardHeight = context.resources.getDimension(R.dimen.chat_sdk_default_keyboard_height).toInt()

        this.bottomViewId = bottomViewId
        this.clipToKeyboardHeight = clipToKeyboardHeight
    }

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        super.onMeasure(wSpec, hSpec)

        // Until both children are added, the base measurement stands.
        if (childCount < 2) return

        val bottomView = bottomView ?: return
        val contentView = contentView ?: return

        if (rootView == null) rootView = getRootView()
        var usableHeight = 0
        rootView?.let { rootView ->
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val height = rootView.height
            val heightDiff = height - visibleFrame.bottom
            // Gaps up to 15% of the root height count as no keyboard: root 2000 with visible
            // bottom 1900 gives 0, while visible bottom 1200 gives 800.
            usableHeight = if (heightDiff > height * 0.15) heightDiff else 0
        }

        if (usableHeight > 0) keyboardHeight = usableHeight

        // With the keyboard open or the bottom view gone, the bottom view gets zero height and the
        // content keeps the base measurement.
        if (bottomView.visibility == View.GONE || usableHeight != 0) {
            bottomView.measure(wSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY))
        } else {
            val bottomViewHeight = bottomView.measuredHeight
            val margins = (bottomView.layoutParams as? MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0
            var bottomViewHeightWithMargins = bottomViewHeight + margins

            if (clipToKeyboardHeight && bottomViewHeightWithMargins > keyboardHeight) {
                bottomView.measure(wSpec, MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.EXACTLY))
                bottomViewHeightWithMargins = keyboardHeight
            }

            val h = MeasureSpec.getSize(hSpec)
            // Height 1500 and a 400 bottom view with 16 of margins gives content 1084; the result
            // never drops below 10dp.
            val contentHeight = (h - bottomViewHeightWithMargins).coerceAtLeast((10 * resources.displayMetrics.density).toInt())

            contentView.measure(wSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount < 2) {
            super.addView(child, index, params)

            // A child whose id matches the styled id becomes the bottom view pinned to the bottom;
            // any other child replaces contentView.
            if (child?.id == bottomViewId) {
                (child.layoutParams as? LayoutParams)?.gravity = Gravity.BOTTOM
                bottomView = child
            } else if (child != null) contentView = child
        } else {
            throw IllegalStateException("KeyboardAwareFrameLayout can host only two children")
        }
    }
}
