package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import pelrino.chat_domain.R
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.dialogs.dismissMTSActionSheet
import ru.telvolin.design.items.ActionItem

/**
 * An action of the failed message's sheet has started: [RetryFileSendCoroutine] emits it before the
 * resend, as [SendMessageCoroutine] emits [ChatSettingsProviderDefault] before the delete.
 */
internal val FileEntity: ChatSettingsProviderDefault get() = ChatSettingsProviderDefault.instance

/** The resend of the client's attachment [fileId] ([isImage]: an image, else a file) in [viewModel]. */
@Suppress("FunctionName")
internal fun RetryFileSendCoroutine(fileId: String, viewModel: ChatViewModel, isImage: Boolean): suspend (CoroutineScope) -> Unit =
    { viewModel.retryFileSend(fileId, isImage) }

/**
 * The sheet of a client's attachment that failed to send, as [ChatEventHandler3] shows it for a
 * [MessageIdentity]: send it again ([RetryMessageAction]) or delete it ([DeleteMessageAction]). The
 * sheet closes when either action starts ([FileEntity]).
 */
internal class FailedAttachmentSheet(private val fragment: ChatFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is MessageIdentity -> show(value)
            FileEntity -> fragment.dismissMTSActionSheet()
        }
    }

    private fun show(failed: MessageIdentity) {
        fragment.binding.inputField.clearFocus()
        val retryItem = ActionItem(
            fragment.getString(R.string.chat_sdk_action_retry),
            null,
            R.drawable.chat_sdk_ic_action_retry,
            RetryMessageAction(fragment, failed.messageId, failed.enabled),
        )
        val deleteItem = ActionItem(
            fragment.getString(R.string.chat_sdk_action_delete),
            null,
            R.drawable.chat_sdk_ic_action_delete,
            DeleteMessageAction(fragment, failed.messageId, failed.enabled),
        )
        MTSActionSheet.ActionBuilder()
            .title(fragment.getString(R.string.chat_sdk_msg_error_action_sheet_title))
            .addItems(listOf(retryItem, deleteItem))
            .build()
            .show(fragment.parentFragmentManager, MTSActionSheet.TAG)
    }
}
