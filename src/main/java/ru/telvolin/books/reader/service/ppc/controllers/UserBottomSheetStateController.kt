/*
 * Maps bottom sheet states to UI state flows for the user-book reader. The three other providers
 * are handed to the base controller, and this subclass supplies the flows for user sheets and app
 * sheets. A catalog sheet follows the catalog provider's state, skipping nulls, while every app
 * sheet resolves to a single hidden state.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider

internal class UserBottomSheetStateController(
    bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    pdfSettingsObserveProvider: PdfSettingsObserveProvider,
    private val catalogObserveProvider: CatalogObserveProvider,
) : BottomSheetStateController(
    bottomSheetStateObserveProvider,
    bottomSheetStateEventProducer,
    pdfSettingsObserveProvider,
) {
    override fun getUserBottomSheetUiState(
        state: BottomSheetState.UserBottomSheets,
    ): Flow<ReaderBottomSheetUiState> {
        // Used as an expression, this when must cover every user sheet, so a new subtype needs a
        // branch here. Until the catalog provider holds a non-null value, the flow emits nothing.
        return when (state) {
            is BottomSheetState.UserBottomSheets.CatalogBottomSheet ->
                catalogObserveProvider.state.filterNotNull().map { ReaderBottomSheetUiState.UserBottomSheetUiState.CatalogBottomSheet(it) }
        }
    }

    override fun getAppBottomSheetUiState(
        state: BottomSheetState.AppBottomSheets,
    ): Flow<ReaderBottomSheetUiState> {
        // Any app sheet yields one Hidden value and then the flow completes.
        return flowOf(ReaderBottomSheetUiState.Hidden)
    }
}
