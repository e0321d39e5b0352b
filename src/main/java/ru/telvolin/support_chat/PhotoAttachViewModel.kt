/*
 * Holds the photo-attach screen's state: the selected image Uri, the load and upload states, and a
 * stream of one-off events. setPhotoUri swaps the selection and, when it replaces an earlier Uri,
 * launches a UriContentSender for that old Uri through launchInViewModel. sendPhoto publishes the
 * chosen Uri and comment as a ConsumableValue on loadState.
 */
package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class PhotoAttachViewModel(
    internal val preparePhotoUseCase: ChatFileStorage,
    private val dispatchersProvider: AppDispatchers,
    chatFileUtils: ChatFileUtils,
    private val chatLogger: ChatLogger?
) : ViewModel() {
    /**
     * Both state flows start from ChatStateFlows.createInitialState and are exposed read-only.
     */
    private val mutableLoadState = ChatStateFlows.createInitialState()
    val loadState = mutableLoadState.asStateFlow()

    private val mutableUploadState = ChatStateFlows.createInitialState()
    val uploadState = mutableUploadState.asStateFlow()

    private val mutableSelectedUri = MutableStateFlow<Uri?>(null)
    val selectedUri = mutableSelectedUri.asStateFlow()

    /**
     * Replay is 0, so a late subscriber misses earlier events; with no collectors, emitted events
     * are dropped, and with collectors, 10 extra are buffered before emit suspends.
     */
    private val mutableEvents = MutableSharedFlow<PhotoAttachEvent>(0, 10)
    val events = mutableEvents.asSharedFlow()

    /** Hands the shown photo and its [comment] back to the chat screen. */
    fun sendPhoto(uri: Uri, comment: String) {
        // The result always holds a one-element list containing just this uri.
        mutableLoadState.value = ConsumableValue(AttachmentSelectionResult(listOf(uri), comment))
    }

    suspend fun emitEvent(event: PhotoAttachEvent) = mutableEvents.emit(event)

    fun setPhotoUri(uri: Uri) {
        val oldValue = mutableSelectedUri.value
        // Setting the same Uri again does nothing, so no duplicate send is launched.
        if (oldValue != uri) {
            mutableSelectedUri.value = uri
            // Only a replaced non-null Uri is sent; the first selection launches nothing.
            if (oldValue != null) {
                launchInViewModel { UriContentSender(this@PhotoAttachViewModel, oldValue)() }
            }
        }
    }
}
