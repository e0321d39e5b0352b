/*
 * Forwards every menu state value to an event producer and emits a hidden menu state whenever the
 * bottom sheet state changes. Both flows are collected at once in sibling coroutines that share
 * one producer, so their emissions can interleave.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider

internal class MenuStateController(
    private val menuStateObserveProvider: MenuStateObserveProvider,
    private val menuStateEventProducer: MenuStateEventProducer,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider
) : ComicsController {

    override suspend fun create() {
        // coroutineScope makes create suspend until both collections end, and a failure in either
        // cancels the other.
        coroutineScope {
            launch {
                menuStateObserveProvider.state
                    .collect {
                        menuStateEventProducer.emit(it)
                    }
            }
            // Any bottom sheet change after the initial state hides the menu
            launch {
                bottomSheetStateObserveProvider.state
                    .drop(1)
                    .collect {
                        // The bottom sheet value is ignored, so opening and closing the sheet both
                        // hide the menu.
                        menuStateEventProducer.emit(ReaderMenuUiState.HIDDEN)
                    }
            }
        }
    }
}
