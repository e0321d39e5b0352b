/*
 * Makes an album entry the current media selection and clears the multi-selection id set in the
 * shared view model.
 */
package ru.telvolin.support_chat

import kotlin.collections.emptySet

class ChatStateUpdater(private val viewModel: Lazy<ChatMediaViewModel>) {

    suspend operator fun invoke(v: AlbumEntry) {
        viewModel.value.selectedUri.value = v
        viewModel.value.selectedIds.value = emptySet()
    }
}
