/*
 * Handles a chat item paired with a flag. A true flag sends the item's text through the chat view
 * model. A false flag emits a default callback on its file-download event channel.
 */
package ru.telvolin.support_chat

class ItemSelectionHandler(private val viewModel: ChatFragment) : (Pair<ChatItem, Boolean>) -> Unit {
    override fun invoke(item: Pair<ChatItem, Boolean>) {
        val chatViewModel = viewModel.viewModel
        item.run {
            if (second) {
                val text = first.getText()
                chatViewModel.launchInViewModel(SendTextAction(chatViewModel, text))
            } else {
                chatViewModel.fileDownloadEventsChannel.tryEmit(DefaultCallback())
            }
        }
    }
}
