/*
 * Sets the bottom padding of the owner's input panel each time it is called with a rect of insets.
 */
package ru.telvolin.support_chat

import android.graphics.Rect
import androidx.core.view.updatePadding

class BottomInsetsListener(
  private val visiblePadding: Int,
  private val hiddenPadding: Int,
  private val owner: ChatFragment
) : (Rect) -> Unit {
    override fun invoke(insets: Rect) {
        // Only a positive bottom counts: 48 selects visiblePadding, while 0 or a negative value
        // selects hiddenPadding.
        val isVisibleOSPanel =
            insets.bottom > 0
        val newPadding =
            if (isVisibleOSPanel) {
                visiblePadding
            } else {
                hiddenPadding
            }

        owner.binding.inputPanel.updatePadding(bottom = newPadding)
    }
}
