package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.*
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatMediaViewModel(
    val chatMediaStore: ChatMediaStore,
    val dispatchers: AppDispatchers,
    val logger: ChatLogger?
) : ViewModel() {
    /**
     * Exceptions from loading are logged instead of ending collectors with that exception.
     */
    val mediaFlow = flow<List<MediaChatItem>> { FetchFlowLambda(this@ChatMediaViewModel).invoke(this) }.catch { logger?.e(it) }

    /** The album whose photos are shown; null while the albums are listed. */
    val selectedUri = MutableStateFlow<AlbumEntry?>(value = null)

    /** Image ids of the photos picked in the open album. */
    val selectedIds = MutableStateFlow<Set<Int>>(value = setOf())
    val resultState = ChatStateFlows.createInitialState()
    val resultsFlow = resultState.asStateFlow()
    val attachmentProcessingFlow = selectedUri.map(AttachmentTabMapper)

    /**
     * Both sources are StateFlows, so this emits at once and again whenever either changes; the
     * combining runs on the io dispatcher.
     */
    val combinedStateFlow = combine(
        selectedUri,
        selectedIds,
        CategoryWithSelectionMapper()::invoke
    )
        .flowOn(dispatchers.io)

    /** The open album's photos, each marked whether it is picked. */
    val contentFlow = combinedStateFlow.map { it?.photos.orEmpty() }

    /** Each selection result once: a consumed one is not handed out again. */
    val imageSelectionFlow = resultsFlow.mapNotNull { event ->
        (event as ConsumableValue).takeUnless { it.consumed }?.value?.let {
            event.consumed = true
            it as AttachmentSelectionResult
        }
    }

    /** The text typed under the picked photos; it goes with them. */
    var textSelectionInSheet = ""

    fun setPhotosContent(album: AlbumEntry) {
        selectedUri.value = album
    }

    /** Hands the picked photos and the typed text on as the selection result. */
    suspend fun createFiles() = FilteredItemsUpdater(this, textSelectionInSheet).invoke()
}
