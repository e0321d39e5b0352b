package ru.telvolin.support_chat

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class BottomInsetsListener(
  private val visiblePadding: Int,
  private val hiddenPadding: Int,
  private val owner: ChatFragment
) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        // A visible navigation bar or keyboard selects visiblePadding. hiddenPadding applies only
        // when both are hidden.
        val isVisibleOSPanel =
            insets.isVisible(WindowInsetsCompat.Type.navigationBars()) ||
            insets.isVisible(WindowInsetsCompat.Type.ime())
        val newPadding =
            if (isVisibleOSPanel) {
                visiblePadding
            } else {
                hiddenPadding
            }

        // Only the bottom padding changes, and the other sides keep their values.
        owner.binding.inputPanel.updatePadding(bottom = newPadding)
    }
}
