package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import pelrino.chat_domain.R
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.dialogs.dismissMTSActionSheet
import ru.telvolin.design.items.ActionItem

/** The resend of a failed attachment has started. */
internal object FileEntity

/** The resend of the client's attachment [fileId] ([isImage]: an image, else a file) in [viewModel]. */
@Suppress("FunctionName")
internal fun RetryFileSendCoroutine(fileId: String, viewModel: ChatViewModel, isImage: Boolean): suspend (CoroutineScope) -> Unit =
    { viewModel.retryFileSend(fileId, isImage) }

/**
 * A tap on the client's image or file that failed to send opens a sheet offering to send it again
 * ([RetryMessageAction]); the sheet closes when the resend starts ([FileEntity]).
 */
internal class FailedAttachmentSheet(private val fragment: ChatFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val failed = when (value) {
            is AttachmentEvent -> (value.item as? ImageMessage)?.takeIf { it.status == MessageStatus.NOT_DELIVERED }?.let { it.id to true }
            is DocumentAttachmentEvent -> (value.item as? DocumentItem)?.takeIf { it.status == MessageStatus.NOT_DELIVERED }?.let { it.id to false }
            FileEntity -> {
                fragment.dismissMTSActionSheet()
                null
            }
            else -> null
        } ?: return
        val retryItem = ActionItem(
            fragment.getString(R.string.chat_sdk_action_retry),
            null,
            R.drawable.chat_sdk_ic_action_retry,
            RetryMessageAction(fragment, failed.first, failed.second),
        )
        MTSActionSheet.ActionBuilder()
            .title(fragment.getString(R.string.chat_sdk_msg_error_action_sheet_title))
            .addItems(listOf(retryItem))
            .build()
            .show(fragment.parentFragmentManager, MTSActionSheet.TAG)
    }
}
