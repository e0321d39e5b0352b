/*
 * Combines the adapter's image events with the view model's connection state and, only while
 * connected, redraws the adapter row whose image id matches the host's imageIdToClear.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.asSharedFlow

class CombinedFlowCollector(private val host: ChatFragment) {
    suspend fun collect() {
        combine(
            host.adapter.imageEvents.asSharedFlow(),
            host.viewModel.connectionState,
        ) { imageListWithStatus, connectionState ->
            ChatStateCombiner(imageListWithStatus, connectionState)
        }.collect { (imageListWithStatus, connectionState) ->
            if (connectionState !is ConnectionState.CONNECTED) return@collect
            imageListWithStatus?.let { imageList ->
                val adapterPosition = imageList.indexOfFirst { it.id == host.imageIdToClear }
                // indexOfFirst returns -1 when no image matches, so nothing is redrawn; a null
                // image list is skipped as well.
                if (adapterPosition != -1) host.adapter.notifyItemChanged(adapterPosition)
            }
        }
    }
}
