/*
 * Reacts to changes in the attachment selection count. It shows the count text and animates the
 * input panel visible only when the count is above zero. When the count drops to zero, it hides
 * the keyboard.
 */
package ru.telvolin.support_chat

import pelrino.chat_domain.R

internal class SelectedCountUpdater(private val fragment: AttachmentSelectionDialog) : (Int) -> Unit {
    override fun invoke(selectedCount: Int) {
        val binding = fragment.binding
        binding.selectedCount.text = fragment.getString(R.string.chat_sdk_selected_count, selectedCount)
        binding.inputPanel.animateVisibility(selectedCount > 0)
        if (selectedCount == 0) {
            hideKeyboard(binding.input)
        }
    }
}
