/*
 * Flexbox layout that can force a newly added item onto a fresh line by setting its wrap-before
 * flag before the base class records the item.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout
import ru.telvolin.support_chat.getDisplayWidth

internal class CustomFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    override fun onNewFlexItemAdded(view: View?, index: Int, viewIndex: Int, currentLine: FlexLine?) {
        if (view != null) {
            val displayWidth = view.context.getDisplayWidth()
            // Needs more than one item already on the line: display width 1080 with cross size
            // 1200 sets the flag, while width 1200 with cross size 1080 leaves it unset.
            if (currentLine != null && currentLine.itemCount > 1 && displayWidth < currentLine.crossSize) {
                val layoutParams = view.layoutParams as? LayoutParams
                if (layoutParams != null) {
                    layoutParams.isWrapBefore = true
                    view.layoutParams = layoutParams
                }
            }
        }
        super.onNewFlexItemAdded(view, index, viewIndex, currentLine)
    }
}
