package ru.telvolin.support_chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.time.Duration

/** The dispatchers the chat screen collects on. */
internal object ChatDispatchers {
    val main = Dispatchers.Main
}

/** How a permission request ended. */
enum class PermissionResult {
    GRANTED,
    DENIED,
}

/**
 * Registers a request for the permissions of [set] in [fragment], through the helper that
 * [permissionHelper] reads; [callback] gets GRANTED when all of them are granted, DENIED otherwise.
 */
internal fun registerPermissionRequest(
    fragment: Fragment,
    permissionHelper: PropertyReference0Impl,
    set: PermissionSet,
    callback: ActivityResultCallback<PermissionResult>,
): ActivityResultLauncher<Unit> {
    val launcher = fragment.registerForActivityResult(PermissionRequestContract(permissionHelper, set), callback)
    return LazyPermissionLauncher(fragment, permissionHelper, launcher, callback)
}

/**
 * The chat screen's form: the request goes through the fragment's own permission helper
 * ([PermissionHelperProperty]); [activity] is the host it is shown over.
 */
internal fun registerPermissionRequest(
    fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") activity: () -> Activity,
    set: PermissionSet,
    callback: ActivityResultCallback<PermissionResult>,
): ActivityResultLauncher<Unit> = registerPermissionRequest(fragment, PermissionHelperProperty(fragment), set, callback)

/** Hides the soft keyboard of [activity]'s focused view. */
internal fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** [clickThrottle] in the chat screen's call form. */
internal fun View.setClickThrottle(timeout: Long, onClick: (View) -> Unit) = clickThrottle(timeout, onClick)

/**
 * Top margin of the list's items: the oldest (last) item gets [lastTopMargin] while more history
 * loads above it, the others [defTopMargin].
 */
internal class ChatLoadingDecorator(
    private val adapter: ChatItemAdapter,
    private val recyclerView: RecyclerView,
    private val defTopMargin: Int,
    private val lastTopMargin: Int,
) : RecyclerView.ItemDecoration() {

    var isLoading = false

    /** Reacts to the list's scroll state. */
    val scrollHandler = ScrollHandler()

    inner class ScrollHandler {
        fun onIdle(canScrollUp: Boolean) {
            if (!canScrollUp) recyclerView.invalidateItemDecorations()
        }

        fun onDragging() = Unit
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val margin = if (isLoading && position == adapter.itemCount - 1) lastTopMargin else defTopMargin
        outRect.top = view.resources.getDimensionPixelSize(margin)
    }
}

/** Auto-scrolling to new messages stays on only while the newest message (position 0) is in sight. */
internal class VisiblePositionCallback(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.autoScroll = position <= 0
    }
}

/** Loads the chat's pictures with Glide. */
internal class GlideChatImageLoader : ChatImageLoader {
    override fun load(
        view: ImageView,
        url: String?,
        identifier: Any?,
        placeholder: Int,
        errorPlaceholder: Int,
        circle: Boolean,
        cornerRadius: Int,
        size: Int,
    ) {
        val address = url ?: (identifier as? IdentifiedItem)?.name
        var request = Glide.with(view).load(address)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (errorPlaceholder != 0) request = request.error(errorPlaceholder)
        request.into(view)
    }
}

internal val Fragment.chatCustomizerOrNull: ChatCustomizer? get() = DefaultsHolder.defaults.resolveOrNull<ChatCustomizer>()
internal val Fragment.chatLoggerOrNull: ChatLogger? get() = DefaultsHolder.defaults.resolveOrNull<ChatLogger>()
internal val Fragment.textLinkFormatterOrNull: TextLinkFormatter? get() = DefaultsHolder.defaults.resolveOrNull<TextLinkFormatter>()

/** The broadcast receiver of the chat's push events, when the SDK registered one. */
internal val Fragment.cameraReceiver: ChatBroadcastRegistrar? get() = DefaultsHolder.defaults.resolveOrNull<ChatBroadcastRegistrar>()

/** An attachment the client picked: its content uri as text. */
data class AttachmentContent(val content: String)

/** A picked or taken image, as its content uri. */
typealias PlatformFile = Uri

/** The file types the chat accepts. */
enum class ChatFileType { JPG, JPEG, PNG, PDF, DOC, DOCX, XLS, XLSX, TXT }

/** The screen should open the camera. */
object PickFromCamera

/** The screen should open the gallery. */
object PickFromGallery

/** The view model's requests to the screen, under the names [SendFromGalleryTapEffect] reads. */
internal object FileDownloadEvents {
    /** Open the gallery ([PickFromGallery]). */
    val DocumentOrImageSend = PickFromGallery
}

/** The screen should open the app's settings page. */
object OpenAppSettings

/** The screen should open the system's document picker. */
object OpenFilePicker

/** The attach sheet's context (its item captions are read from it). */
internal class AttachActionItems(val context: Context)

/** The attach sheet's "camera" item: asks for the camera permission. */
internal class ChatAttachCameraAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.cameraPermission.launch(Unit)
}

/** The attach sheet's "gallery" item: asks for the permission to read images. */
internal class ChatAttachGalleryAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.storagePermission.launch(Unit)
}

/** The attach sheet's "files" item: the view model counts the tap and asks for the document picker. */
internal class ChatAttachFilesAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchInViewModel { FilesTapTracker(viewModel).track() }
    }
}

/** A long tap on a message copies its text and says so in a toast. */
internal class TextLongClickHandler(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        CopiedToastBuilder(fragment).invoke().show()
    }
}

/** A tap on a link in a message opens it. */
internal class MessageClickHandler(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/** Survey answers (score, FCR option, close) go to the view model. */
internal class SurveyEventHandler(private val fragment: ChatFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        val viewModel = fragment.viewModel
        when (event) {
            is ScoreSelectedEvent -> viewModel.launchInViewModel {
                viewModel.answerNpcSurveyUseCase.sendAnswer(Answer(event.score))
                viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SetNpsAssessment(event.score))
            }
            is FcrAnswerHolder -> viewModel.launchInViewModel {
                viewModel.answerFcrSurveyUseCase.sendMessage(AnswerHolder(event.answer))
            }
            is CloseSurveyEvent -> viewModel.launchInViewModel {
                viewModel.closeSurveyLocallyUseCase.clearHistory()
            }
        }
    }
}

/**
 * Taps on attachment bubbles: an error text is explained, a client's attachment that failed to send
 * asks for its sheet ([StateChangeHandler] for an image, [ChatEventHandler] for a file, each
 * emitting its [MessageIdentity]), a loaded operator image opens in the viewer.
 */
internal class ItemClickCollector(private val fragment: ChatFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val viewModel = fragment.viewModel
        val failedImage = (value as? AttachmentEvent)?.item as? ImageMessage
        val failedFile = (value as? DocumentAttachmentEvent)?.item as? DocumentItem
        if (failedImage?.status == MessageStatus.NOT_DELIVERED) {
            StateChangeHandler(RetryUpload(failedImage.id), viewModel).handle()
        } else if (failedFile?.status == MessageStatus.NOT_DELIVERED) {
            ChatEventHandler(UserFileRetryUpload(failedFile.id), viewModel).handle()
        }
        val errorText = when (value) {
            is AttachmentEvent -> value.errorText
            is DocumentAttachmentEvent -> value.errorText
            is FileAttachmentEvent -> value.errorText
            else -> null
        }
        if (errorText != null) {
            fragment.showInfoDialog(fragment.fileErrorLazy.value, errorText)
        } else if (value is FileAttachmentEvent && value.attachmentInfo.url != null && value.attachmentInfo.progress.isLoadComplete()) {
            val action = OpenFileAction(value.id, value.attachmentInfo.fileName, false)
            viewModel.launchInViewModel { StateChangeHandler(action, viewModel).handle() }
        }
    }
}

/** Opens what the view model asks for: the camera, the gallery picker, the document picker or the app's settings. */
internal class ChatEventCollector(private val fragment: ChatFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            PickFromCamera -> {
                val uri = Uri.parse(fragment.viewModel.preparePhotoUseCase.loadChatFile())
                fragment.photoUri = uri
                fragment.cameraLauncher.launch(uri)
            }
            PickFromGallery -> {
                // The picked photos come back to ChatFragment under its gallery result key.
                AttachmentSelectionDialog().withArguments(
                    "ImageSelectionBottomSheet:result_key" to "ChatFragment:gallery_dialog_result"
                )
                    .show(fragment.parentFragmentManager, "ChatFragment:gallery_dialog")
            }
            OpenFilePicker -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                fragment.fileLauncher.launch(intent)
            }
            OpenAppSettings -> {
                val context = fragment.requireContext()
                fragment.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        }
    }
}

/** Downloaded files are shown in a viewer app, downloaded images in the chat's image viewer. */
internal class FileDownloadEventHandler(private val fragment: ChatFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event is DocumentDownloaded) {
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(event.document.uri), event.document.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            runCatching { fragment.startActivity(intent) }.onFailure { fragment.chatLoggerOrNull?.w(it) }
        } else if (event is ImageDownloaded) {
            // The result waits in the fragment manager until the viewer registers its listener.
            fragment.parentFragmentManager.setFragmentResult(
                "chat_sdk_show_image_request",
                androidx.core.os.bundleOf("chat_sdk_show_image_url" to event.path, "chat_sdk_show_image_filename" to event.fileName)
            )
            (fragment.networkLazy.value as? ChannelEventBus)?.channel?.trySend(ForwardCommand(ChatScreen("ShowImage", ChatComponentFactory)))
        }
    }
}

/** Keeps the send button's visibility in step with the restored draft. */
internal class DraftTextHandler(private val fragment: ChatFragment) : (InputUiState) -> Unit {
    override fun invoke(draft: InputUiState) {
        fragment.binding.sendButton.isEnabled = draft.input.isNotBlank()
    }
}

/**
 * Taps on the toolbar: closer than [throttleInterval] they are counted (for the debug screen),
 * otherwise the count starts over.
 */
internal class ToolbarClickHandler(
    private val lastClickTime: kotlin.jvm.internal.Ref.LongRef,
    private val throttleInterval: Duration,
    private val debugClickCount: kotlin.jvm.internal.Ref.IntRef,
    private val fragment: ChatFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        debugClickCount.element = if (now - lastClickTime.element < throttleInterval.inWholeMilliseconds) debugClickCount.element + 1 else 1
        lastClickTime.element = now
    }
}

/** How the camera screen ended. */
enum class CameraPhotoStatus { SUCCESS, CANCEL, ERROR }

/** The camera's result: whether a photo was taken. */
data class CameraPhotoContractResult(val status: CameraPhotoStatus)

/** Back navigation of the chat screen's activity. */
internal object BackDispatcherProvider {
    fun provide(fragment: Fragment) = backPressedDispatcher(fragment)
}

/** Resends an undelivered text (a tap on it): the message [messageId] goes out again. */
internal class SendTextAction(
    private val viewModel: ChatViewModel,
    private val messageId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.retryMessageSendingUseCase(RetryRequest(messageId))
    }
}

/** The host's permission handler, which the attachment requests go through. */
internal typealias UploadManager = ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

internal val Fragment.networkStateTrackerOrNull: ChatViewListener? get() = DefaultsHolder.defaults.resolveOrNull<ChatViewListener>()
internal val Fragment.attachmentUploadManagerOrNull: UploadManager? get() = DefaultsHolder.defaults.resolveOrNull<UploadManager>()

/** A tap on a bot keyboard button sends its caption as the client's message. */
internal class ButtonClickCoroutine(
    private val viewModel: ChatViewModel,
    private val button: BotButton,
    private val payload: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.sendTextMessage(button.text)
}

/** Loads the next page of older history, then allows the next request. */
internal class LoadAppealsAction(private val viewModel: ChatViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadHistoryObserve()
        viewModel.isHistoryLoading.value = false
    }
}

/** The chat screen for [appeal] (null: the online chat). */
class ChatScreen3(private val appeal: ChatAppeal?) : () -> Fragment {
    override fun invoke(): Fragment = ChatFragment().apply {
        arguments = androidx.core.os.bundleOf("HostFragment:extra_actions" to appeal)
    }
}

/** A picked image is larger than the chat takes ([maxSize] as shown to the client). */
class FileSizeExceededState(val maxSize: String) : PickedFilesEvent

/** Several picked files are too large. */
class MultipleFileSizeErrorState(val fileNames: List<String>) : PickedFilesEvent

/** A picked file can't be sent; [message] names it. */
class FileErrorState(val message: String) : PickedFilesEvent

/** Files that failed to send. */
class FailedFilesEvent(val files: List<String?>) : PickedFilesEvent

/** A file message pushed by broadcast: its name, its address and its size in bytes. */
data class FileMessageEvent(val fileName: String, val content: String, val fileSize: Long) : ChatRequestMarker
