/*
 * Publishes the id of the card at the current index whenever the multi-card state or the index
 * changes. The collection runs inside the lifecycle helper, so that helper decides when it starts
 * and restarts.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider

class SelectedContentIdController(
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val selectedContentIdEventProvider: SelectedContentIdEventProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    override suspend fun create() {
        repeatOnLifecycleProvider.repeatOnLifecycle {
            combine(
                multiCardObserveProvider.state,
                currentIndexObserveProvider.state
            ) { state, index ->
                state.dataIfSuccess?.items?.getOrNull(index)?.id
            }.collect {
                // The id is null when the state is not a success or the index is out of range. In
                // that case no event is sent.
                if (it != null) selectedContentIdEventProvider.emit(it)
            }
        }
    }
}
