/*
 * Calls loadData with every init-content state the flow emits, suspending while collection runs.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

/**
 * Наблюдение за состоянием инициализации контента
 * */
private suspend fun MultiCardController.observeInitContent() {
    initContentObserveProvider.state
        .collect {
            loadData(it)
        }
}
