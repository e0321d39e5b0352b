/*
 * Reacts to edits in the chat input: after each change it pushes the full text into the view
 * model's draft state and launches a search with that text.
 */
package ru.telvolin.support_chat

import android.text.Editable
import android.text.TextWatcher

internal class InputTextWatcher(
    private val owner: ChatFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable ends the handler, so neither the draft nor the search is updated.
        val searchText = s?.toString() ?: return
        val viewModel = owner.viewModel
        viewModel.draftText.tryEmit(InputUiState(searchText))
        viewModel.launchInViewModel { viewModel.searchInput(searchText) }
    }

    /**
     * Only the final text matters, so the before-change and on-change callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
