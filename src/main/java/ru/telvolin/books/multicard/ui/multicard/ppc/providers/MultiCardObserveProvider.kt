/*
 * The read side, which exposes the Loading, Success or Error request states of the full multicard
 * model.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel

interface MultiCardObserveProvider {
    val state: Flow<MultiCardRequestState<MultiCardFullModel>>
}
