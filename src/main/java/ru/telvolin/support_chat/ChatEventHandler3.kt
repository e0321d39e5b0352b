/*
 * Turns each ContentMarker event into a reaction on the given ChatFragment: toasts, action sheets,
 * dialogs, screen navigation, outside-app intents, launcher and permission requests, or view
 * visibility. The handler keeps no state of its own. Each branch reads or writes the fragment's
 * binding, lazy values, launchers or view model. Event types with no branch fall through to the
 * empty else and are ignored.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dialogs.dismissMTSActionSheet
import ru.telvolin.design.items.ActionItem
import pelrino.chat_domain.R

/**
 * Implementing Function1 lets an instance be passed wherever a (ContentMarker) -> Unit lambda is
 * expected.
 */
internal class ChatEventHandler3(private val fragment: ChatFragment) : Function1<ContentMarker, Unit> {
    override fun invoke(event: ContentMarker) {
        when (event) {
            is TextContent -> {
                val message: String = event.text
                fragment.activity?.let { activity ->
                    ToastHelper.showToast(message, activity)
                }
                // Reading fileErrorLazy.value creates that object on first use, then shows it
                // after the text toast.
                fragment.fileErrorLazy.value.show()
            }
            is DefaultCallback -> {
                ToastHelper.showDefaultToast(fragment.activity)
            }
            is AppealEvent -> {
                fragment.showAttachDialog()
            }
            is FileAttachment -> {
                // The url and filename go out under fixed keys before the forward command is
                // queued, so the pair is already stored when the ShowImage screen is opened.
                fragment.setFragmentResult(
                    "chat_sdk_show_image_request",
                    bundleOf(
                        "chat_sdk_show_image_url" to event.uri,
                        "chat_sdk_show_image_filename" to event.fileName
                    )
                )
                // The cast throws ClassCastException unless the lazy router is a ChatRouterImpl;
                // trySendBlocking blocks the calling thread while the commands channel cannot
                // accept the command.
                val router = fragment.networkLazy.value as ChatRouterImpl
                router.commands.trySendBlocking(ForwardCommand(ChatScreen("ShowImage", DefaultScreenParams)))
            }
            is MessageIdentity -> {
                // The message id and enabled flag are passed unchanged to both the retry and the
                // delete actions.
                val sendingId = event.messageId
                val isRecovery = event.enabled
                fragment.binding.messageInput.clearFocus()
                val title = fragment.getString(R.string.chat_sdk_msg_error_action_sheet_title)
                // Item labels are resolved from the action sheet's context, while the title comes
                // from the fragment.
                val retryItem = ActionItem(
                    fragment.actionSheetLazy.value.context.getString(R.string.chat_sdk_action_retry),
                    null,
                    R.drawable.chat_sdk_ic_action_retry,
                    RetryMessageAction(fragment, sendingId, isRecovery)
                )
                val deleteItem = ActionItem(
                    fragment.actionSheetLazy.value.context.getString(R.string.chat_sdk_action_delete),
                    null,
                    R.drawable.chat_sdk_ic_action_delete,
                    DeleteMessageAction(fragment, sendingId, isRecovery)
                )
                MTSActionSheet.ActionBuilder()
                    .title(title)
                    .addItems(listOf(retryItem, deleteItem))
                    .build()
                    .show(fragment.parentFragmentManager, MTSActionSheet.TAG)
            }
            is SharingFileInfoHolder -> {
                val fileInfo = event.sharingFileInfo
                // ACTION_VIEW with the file's own mime type lets another app open it, and the read
                // grant lets that app read the content Uri.
                val shareFileIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(fileInfo.uri), fileInfo.mimeType)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Only ActivityNotFoundException shows the no-app toast. Any other failure is
                // caught and logged.
                try {
                    fragment.startActivity(shareFileIntent)
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) {
                        MTSToast.Builder(fragment.binding.root)
                            .error()
                            .message(fragment.getString(R.string.chat_sdk_toast_no_available_app))
                            .build()
                            .show()
                    } else {
                        fragment.loggerLazy.value?.w(e)
                    }
                }
            }
            is NoOpChatTracker -> {
                MTSToast.Builder(fragment.binding.root)
                    .error()
                    .message(fragment.getString(R.string.chat_sdk_toast_download_document_error))
                    .build()
                    .show()
            }
            is NoOpHandler -> {
                AttachmentSelectionDialog().withArguments(
                    "ImageSelectionBottomSheet:result_key" to "ChatFragment:gallery_dialog_result"
                )
                    .show(fragment.parentFragmentManager, "ChatFragment:gallery_dialog")
            }
            is FeedbackEvent -> {
                val prepOpenFile = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    val mimeTypes = MimeTypeMap.getSingleton()
                    // Each FileType name is treated as a file extension; mapNotNull drops names
                    // that MimeTypeMap has no mime type for.
                    val mimeTypesList = FileType.values()
                        .mapNotNull { mimeTypes.getMimeTypeFromExtension(it.toString()) }
                        .toTypedArray()
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesList)
                }
                try {
                    fragment.cameraLauncher.launch(prepOpenFile)
                } catch (e: Exception) {
                    fragment.loggerLazy.value?.w(e)
                }
            }
            is CameraPhotoEvent -> {
                val uri = event.uri
                // The target Uri is stored before launching and reset to null when no activity
                // handles the launch, so it never points at a capture that could not start.
                fragment.photoUri = uri
                try {
                    fragment.galleryLauncher.launch(uri)
                } catch (e: ActivityNotFoundException) {
                    fragment.photoUri = null
                    fragment.loggerLazy.value?.w(e)
                }
            }
            is ThrowableEvent -> {
                val throwable = event.throwable
                fragment.loggerLazy.value?.e(throwable)
            }
            // Branches without "is" match a single object by equality rather than by type.
            ClickOnSwitch -> {
                fragment.launchOnBackDispatcher {
                    fragment.binding.historyList.scrollToPosition(0)
                }
            }
            ClickOnPlanAppeal -> {
                // The open action sheet is dismissed first, then the permission request is
                // launched.
                fragment.dismissMTSActionSheet()
                fragment.cameraPermission.launch(Unit)
            }
            ClickOnRetryDeleteMessageAction -> {
                fragment.storagePermission.launch(Unit)
            }
            ClickOnDeleteMessageAction -> {
                val viewModel = fragment.viewModel
                viewModel.launchInViewModel {
                    viewModel.emitAppealEvent(AppealEvent.ClickOnBlockAppeal)
                }
            }
            ClickOnRetryMessageAction -> {
                // Opens the system settings details page for this app's own package, in a new
                // task.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                }
                fragment.startActivity(intent)
            }
            CloseChat -> {
                fragment.dismissMTSActionSheet()
            }
            is ChatConfig -> {
                // Builds a four-line info toast of version, product id, host app version and chat
                // url, separated by newline characters.
                MTSToast.Builder(fragment.binding.root)
                    .info()
                    .message(
                        StringBuilder()
                            .append(fragment.getString(R.string.chat_sdk_toast_version, "3.2.2")).append('\n')
                            .append(fragment.getString(R.string.chat_sdk_toast_productID, event.productId)).append('\n')
                            .append(fragment.getString(R.string.chat_sdk_toast_app_version, event.hostVersion)).append('\n')
                            .append(fragment.getString(R.string.chat_sdk_toast_stand_url, event.chatUrl))
                            .toString()
                    )
                    .build()
                    .show()
            }
            is UpdateButtonsEvent -> {
                // Features other than the two handled are ignored; if a feature appears twice, the
                // later entry's value wins.
                event.featureStates.forEach {
                    when (it.feature) {
                        FeatureName.ATTACH_BUTTON -> {
                            fragment.binding.attachBtn.isVisible = it.enabled
                        }
                        FeatureName.INPUT_PANEL -> {
                            // autoScroll takes the enabled value first, and the input panel's
                            // visibility is then read back from it, so both always agree.
                            fragment.autoScroll = it.enabled
                            fragment.binding.inputPanel.isVisible = fragment.autoScroll
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}
