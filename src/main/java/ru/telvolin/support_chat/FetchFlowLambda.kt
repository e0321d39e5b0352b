package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class FetchFlowLambda(private val owner: ChatMediaViewModel) {

    /**
     * Each collection emits exactly one list, which is the store's loaded media.
     */
    suspend fun invoke(collector: FlowCollector<List<AlbumEntry>>) {
        // The store switches to the IO dispatcher while loading.
        val result = owner.chatMediaStore.loadMedia()
        collector.emit(result)
    }
}
