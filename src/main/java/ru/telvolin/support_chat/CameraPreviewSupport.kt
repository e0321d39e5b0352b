package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** How a photo taken from the chat screen ended: ready for the preview, too large to send, or not taken. */
enum class CameraPhotoResult { OK, TOO_LARGE, DISMISS }

/** How a photo retaken in the preview ended: written in full, written as a preview only, or failed. */
enum class PhotoSaveStatus { SAVED_FULL, SAVED_PREVIEW, ERROR }

/** Size in bytes of the photo the camera wrote to [uri]; -1 when there is none. */
private fun photoSize(uri: Uri): Long = DefaultsHolder.defaults.resolve<ChatFileUtils>().getFileSize(uri)

/** The chat screen's reading of a camera result for the photo at [uri]. */
internal fun CameraPhotoContractResult.toResult(context: Context, uri: Uri): CameraPhotoResult {
    val size = if (status == CameraPhotoStatus.SUCCESS) photoSize(uri) else -1L
    return when {
        size <= 0L -> CameraPhotoResult.DISMISS
        size > ChatFileUtils.MAX_FILE_SIZE -> CameraPhotoResult.TOO_LARGE
        else -> CameraPhotoResult.OK
    }
}

/** The preview's reading of a camera result for the photo at [uri]; an empty file counts as a preview only. */
internal fun CameraPhotoContractResult.toStatus(context: Context, uri: Uri): PhotoSaveStatus = when {
    status != CameraPhotoStatus.SUCCESS -> PhotoSaveStatus.ERROR
    photoSize(uri) > 0L -> PhotoSaveStatus.SAVED_FULL
    else -> PhotoSaveStatus.SAVED_PREVIEW
}

/** Shows the retaken photo at [uri] once the camera has finished writing it. */
internal class CameraPhotoSaveAction(
    private val viewModel: PhotoAttachViewModel,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setPhotoUri(uri)
}

/** Leaving the preview drops the photo it showed. */
internal class CloseCameraAction(private val viewModel: PhotoAttachViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedUri.value?.let { viewModel.preparePhotoUseCase.deleteChatFile(it.toString()) }
    }
}

/** The preview's back arrow retakes the photo: the camera writes the new one to a fresh file. */
internal class BackNavigationAction(private val viewModel: PhotoAttachViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = viewModel.preparePhotoUseCase
        val file = File(storage.chatFileUtils.cacheStore.value, storage.loadChatFile())
        viewModel.emitEvent(LaunchUriEvent(Uri.fromFile(file)))
    }
}

/** The preview asks the camera to write a photo to [uri]. */
internal class LaunchUriEvent(val uri: Uri) : PhotoAttachEvent

/** Shows the preview's photo. */
internal class PhotoUriObserver(private val fragment: CameraPreviewFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val photo = fragment.binding?.photo ?: return
        ImageLoaderProvider().loadImage(photo, uri?.toString())
    }
}

/** Hands each value of a one-time state to [action] once. */
internal class FlowActionCollector<T>(private val action: (T) -> Unit) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: Any?) {
        val event = state as? ConsumableValue ?: return
        if (event.consumed || event.value == null) return
        event.consumed = true
        action(event.value as T)
    }
}

/** Runs [sender] in the view model's scope ([launchInViewModel]). */
internal fun ViewModel.launchInViewModel(sender: ViewModelUriSender): Job = launchInViewModel { sender() }

/** The channel the chat screen's navigation commands go to ([ChannelEventBus.channel]). */
internal val ChatViewListener.commands: SendChannel<Any> get() = (this as ChannelEventBus).channel

/** Looks up the chat's logger, when the SDK registered one. */
internal object CameraSettingsFactory {
    fun getInstance(): ChatLogger? = DefaultsHolder.defaults.resolveOrNull<ChatLogger>()
}

/** The host's camera helper, when the SDK registered one; the preview calls none of its members. */
interface EfCameraHelper

/** Looks up the host's camera helper, when the SDK registered one. */
internal object EfDependencyProvider {
    fun getInstance(): EfCameraHelper? = DefaultsHolder.defaults.resolveOrNull<EfCameraHelper>()
}

/** The preview's view model factory, when the SDK registered one. */
internal fun ServiceTypeLambda.getInstance(): PhotoAttachViewModelFactory? = invoke() as? PhotoAttachViewModelFactory

/** The preview's view model factory, from the SDK's dependencies. */
internal class PhotoAttachViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ServiceTypeLambda() as PhotoAttachViewModelFactory
}

/** System back leaves the preview ([CameraPreviewFragment.closeFragment]). */
internal class BackPressCallback(private val fragment: CameraPreviewFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.closeFragment()
}

/** Collects [flow] with [collector] while the fragment's view is at least STARTED ([collectFlow]). */
internal fun <V> Fragment.collectOnLifecycle(flow: Flow<V>, collector: (V) -> Unit) = collectFlow(flow, collector)

/** The back dispatcher of the fragment's activity. */
internal fun Fragment.requireDispatcher(): OnBackPressedDispatcher = backPressedDispatcher(this)

/** The photo the preview shows. */
internal val PhotoAttachViewModel.previewUri get() = selectedUri
