package ru.telvolin.support_chat

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLConnection

/**
 * The image viewer's state: the picture it shows ([imageResult]) and how saving it to the
 * device's pictures ended ([downloadResult]).
 */
internal class ShowImageViewModel(private val context: Context) : ViewModel() {

    private val mutableImageResult = MutableStateFlow<ImageDisplayState?>(null)
    val imageResult = mutableImageResult.asStateFlow()

    private val mutableDownloadResult = MutableSharedFlow<ImageDownloadEvents>(extraBufferCapacity = 1)
    val downloadResult = mutableDownloadResult.asSharedFlow()

    private var fileName = ""

    /** Shows the picture at [imageUrl]; [fileName] names it when it is saved. */
    fun setImageData(imageUrl: String, fileName: String) {
        this.fileName = fileName
        mutableImageResult.value = ImageDisplayState(imageUrl, isReset = true)
    }

    /** Asks [permissionLauncher] for the write permission; its GRANTED result saves the picture. */
    fun downloadImage(permissionLauncher: androidx.activity.result.ActivityResultLauncher<Unit>) =
        permissionLauncher.launch(Unit)

    /** Copies the shown picture into the device's pictures. */
    fun downloadImage() {
        val source = imageResult.value?.uri ?: return
        val name = fileName
        launchInViewModel {
            val saved = withContext(Dispatchers.IO) {
                runCatching { saveToPictures(Uri.parse(source), name) }.isSuccess
            }
            mutableDownloadResult.emit(if (saved) ImageDownloadEvents.Success(name) else ImageDownloadEvents.Error)
        }
    }

    /** Asks the screen to open the app's settings, where the permission can be granted. */
    fun openSettings() {
        mutableDownloadResult.tryEmit(ImageDownloadEvents.SettingsOpen)
    }

    private fun saveToPictures(source: Uri, name: String) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(name) ?: "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val target = checkNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
        try {
            checkNotNull(resolver.openInputStream(source)).use { input ->
                checkNotNull(resolver.openOutputStream(target)).use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            runCatching { resolver.delete(target, null, null) }
            throw e
        }
    }
}

/** The picture the viewer shows; [isReset] drops the zoom kept from the previous picture. */
internal class ImageDisplayState(val uri: String, var isReset: Boolean)

/** Something a screen reports to the client once. */
interface Event

/** How saving the shown picture ended. */
internal sealed class ImageDownloadEvents : Event {
    class Success(val fileName: String) : ImageDownloadEvents()
    object Error : ImageDownloadEvents()
    object SettingsOpen : ImageDownloadEvents()
}

/** A GIF is shown by the image loader, since the zooming view does not animate it. */
internal fun ChatSdkSettings?.isStaticImage(uri: Uri): Boolean = uri.lastPathSegment?.endsWith(".gif", ignoreCase = true) == true

/** The chat's configuration and customizer, as the image viewer reads them. */
internal object AppComponent {
    /** The chat's configuration, when the SDK registered one. */
    val chatConfiguration: ChatSdkSettings? get() = DefaultsHolder.defaults.resolveOrNull<ChatSdkSettings>()

    val chatCustomizerProvider: ChatCustomizerProvider get() = ChatCustomizerProvider(chatConfiguration)
}

/** The customizer [ChatCustomizerProvider] gives. */
internal fun ChatCustomizerProvider.get(): ChatCustomizer? = invoke()

/** The back dispatcher of the fragment's activity. */
internal fun Fragment.getDefault(): OnBackPressedDispatcher = backPressedDispatcher(this)

/** [ModalCardFactory.createModalCard] whose fourth label is the dismissing "not now" button, with its result under [requestKey]. */
internal fun ModalCardFactory.createModalCard(
    title: String,
    message: String,
    primaryButton: String,
    cancelButton: String,
    requestKey: String,
): ModalCard = createModalCard(title, message, primaryButton, cancelButton = cancelButton, resultKey = requestKey)

/** Collects [flow] with [collector] while the fragment's view is at least STARTED. */
internal fun <V> Fragment.collectFlow(flow: Flow<V>, collector: (V) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}
