package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.*
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatMediaViewModel(
    val chatMediaStore: ChatMediaStore,
    val dispatchers: DispatcherProvider,
    val logger: ChatLogger?
) : ViewModel() {

    /**
     * Exceptions from loading go to MediaLoadErrorLambda instead of ending collectors with that
     * exception.
     */
    val mediaFlow = flow(MediaLoadLambda(this)).catch(MediaLoadErrorLambda(this))

    val selectedStateFlow = MutableStateFlow<AttachmentSelection?>(value = null)
    val selectedIdsStateFlow = MutableStateFlow<Set<Uri>>(value = setOf())
    val resultStateFlow = ChatStateFlows.createInitialState<AttachmentSelection>()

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

}
