package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.*
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatMediaViewModel(
    val chatMediaStore: MediaGalleryRepository,
    val dispatchers: AppDispatchers,
    val logger: ChatLogger?
) : ViewModel() {

    /**
     * Exceptions from loading go to MediaLoadErrorLambda instead of ending collectors with that
     * exception.
     */
    val mediaFlow = flow(MediaLoadLambda(this)).catch(MediaLoadErrorLambda(this))

    val selectedStateFlow = MutableStateFlow<AttachmentSelection?>(value = null)
    val selectedIdsStateFlow = MutableStateFlow<Set<Uri>>(value = setOf())
    val resultStateFlow = ChatStateFlows.createInitialState()

    val resultsFlow = resultStateFlow.asStateFlow()
    val selectedIdsFlow = SelectedIdsFlow(selectedIdsStateFlow)
    val attachmentProcessingFlow = selectedStateFlow.mapToTabTypeState(TabTypeMapper)

    /**
     * Both sources are StateFlows, so this emits at once and again whenever either changes; the
     * combining runs on the io dispatcher.
     */
    val combinedStateFlow = combine(
        selectedStateFlow,
        selectedIdsStateFlow,
        AttachmentSelection::withIds
    )
        .flowOn(dispatchers.io)

    /** The album whose photos are shown; null while the albums are listed. */
    val selectedUri get() = selectedStateFlow

    /** Uris of the photos picked in the open album. */
    val selectedIds get() = selectedIdsStateFlow

    val resultState get() = resultStateFlow

    val albumListFlow get() = mediaFlow

    val chatLogger get() = logger

    /** The picked photos, counted under the send button. */
    val selectionHelper get() = selectedIdsFlow

    /** Whether an album's photos are about to be sent ([AttachmentState.BEFORE_SEND]) or the albums are listed. */
    val appSettingsStateFlow
        get() = attachmentProcessingFlow.map {
            AppSettingsState(if (it == AttachmentTab.IMAGES) AttachmentState.BEFORE_SEND else AttachmentState.ALBUMS)
        }

    /** The open album's photos, each marked whether it is picked. */
    val contentFlow get() = combinedStateFlow.map { it?.photos.orEmpty() }

    /** Each selection result once: a consumed one is not handed out again. */
    val imageSelectionFlow
        get() = resultsFlow.mapNotNull { event ->
            (event as ConsumableValue).takeUnless { it.consumed }?.value?.let {
                event.consumed = true
                it as AttachmentSelectionResult
            }
        }

    /** The text typed under the picked photos; it goes with them. */
    var textSelectionInSheet = ""

    fun setPhotosContent(album: AlbumEntry) {
        selectedStateFlow.value = album
    }

    /** Picks [photo], or drops it when it is picked already. */
    fun togglePhotoSelection(photo: PhotoItem) {
        val uri = photo.media.uri
        selectedIdsStateFlow.value = selectedIdsStateFlow.value.let { if (uri in it) it - uri else it + uri }
    }

    /** Hands the picked photos and the typed text on as the selection result. */
    suspend fun createFiles() = FilteredItemsUpdater(this, textSelectionInSheet).invoke()
}
