/*
 * Turns reader position updates into read-status changes for one content item, using two
 * coroutines in one scope. The first coroutine watches positions and emits SET_READ or SET_DONE
 * events. The second consumes observed states and calls the read service. Both read the full flag
 * at the moment they act. create suspends until both collectors finish or the caller is cancelled.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.utils.throttleFirst
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadState

@StabilityInferred(parameters = 0)
internal class ReadServiceController(
    private val content: MediaContentWithAuthors,
    private val readServiceObserveProvider: ReadServiceObserveProvider,
    private val readServiceEventProvider: ReadServiceEventProvider,
    private val readService: ContentReadService,
    private val positionObserveProvider: PositionObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
) : ComicsController {

    override suspend fun create() {
        coroutineScope {
            launch {
                // Positions with a pageCount of zero are dropped, and repeated identical positions
                // are skipped before throttling.
                positionObserveProvider.state
                    .filterNotNull()
                    .map { it.position }
                    .filter { it.pageCount > 0 }
                    .distinctUntilChanged()
                    .throttleFirst(100L)
                    .collect { position ->
                        val full = fullObserveProvider.state.value
                        // The two conditions exclude each other, so each position yields at most
                        // one event. For example, with pageCount 10, pages 0 to 9 emit SET_READ,
                        // and page 10 emits SET_DONE only when full is true.
                        if (position.page < position.pageCount) {
                            readServiceEventProvider.emit(ReadState.SET_READ)
                        }
                        if (full && position.page == position.pageCount) {
                            readServiceEventProvider.emit(ReadState.SET_DONE)
                        }
                    }
            }
            launch {
                readServiceObserveProvider.state.collect { state ->
                    val full = fullObserveProvider.state.value
                    // Null states are ignored. SET_DONE is checked against full a second time
                    // here, so it is dropped if full turned false after the event was emitted.
                    if (state != null) {
                        if (state == ReadState.SET_READ) {
                            readService.setRead(content)
                        } else if (full && state == ReadState.SET_DONE) {
                            readService.setDone(content, true)
                        }
                    }
                }
            }
        }
    }
}
