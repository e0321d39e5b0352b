/*
 * Reloads with the init-content state on each change to it or to login; nothing loads until login
 * emits past its dropped first value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

private suspend fun MultiCardController.observeCombinedState() {
    initContentObserveProvider.state.combine(
        loginObserveProvider
            .state
            .drop(1) // пропускаем стартовое состояние
    ) { initState, _ -> initState }
        .collect { loadData(it) }
}
