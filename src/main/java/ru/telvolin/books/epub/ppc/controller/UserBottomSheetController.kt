/*
 * Supplies the reader's bottom-sheet UI state for a book of type UserBook and hands every other
 * dependency to BaseBottomSheetController. When asked for a user-level sheet, it maps the chapters
 * flow into a catalog state labelled with the book's title. When asked for an app-level sheet, it
 * always returns Hidden.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.settings.EpubStylesSettings

/**
 * Only userBook is kept as a property, because the catalog state needs its title. The remaining
 * arguments go straight to the base constructor, in the order that constructor declares.
 */
class UserBottomSheetController(
    private val userBook: UserBook,
    stylesSettings: EpubStylesSettings,
    progressDataObserveProvider: ProgressDataObserveProvider,
    bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    bottomSheetStateProducer: BottomSheetStateEventProducer,
    settingsObserveProvider: SettingsObserveProvider,
    chaptersStateObserveProvider: ChapterStateObserveProvider,
    bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    coroutineScope: EpubCoroutineScope,
    inputApi: EpubInputApi,
    analyticsApi: EpubAnalyticsApi,
    pageDataObserveProvider: PageDataObserveProvider,
    epubNotifierEventProducer: EpubUiNotifierProducer,
    menuStateObserveProvider: MenuStateObserveProvider,
) : BaseBottomSheetController(
    stylesSettings,
    bottomSheetStateObserveProvider,
    bottomSheetStateEventProvider,
    progressDataObserveProvider,
    settingsObserveProvider,
    chaptersStateObserveProvider,
    pageDataObserveProvider,
    bottomSheetStateProducer,
    epubNotifierEventProducer,
    menuStateObserveProvider,
    coroutineScope,
    inputApi,
    analyticsApi
) {

    /**
     * Each emission of the chapters flow yields a new catalog state, so the sheet updates whenever
     * chapter state changes.
     */
    override fun getUserBottomSheetUiState(state: EpubBottomSheetState.UserBottomSheets): Flow<EpubBottomSheetUiState> {
        // This when has no else branch, so it compiles only while CatalogBottomSheet is the sole
        // subtype of UserBottomSheets. Adding a subtype means adding a branch here.
        return when (state) {
            is EpubBottomSheetState.UserBottomSheets.CatalogBottomSheet -> getChaptersUiStateFlow().map {
                // The title is read from userBook at each emission, while chaptersState is the
                // value just emitted.
                EpubBottomSheetUiState.UserBottomSheetUiState.CatalogBottomSheet(
                    bookTitle = userBook.title,
                    chaptersState = it
                )
            }
        }
    }

    override fun getAppBottomSheetUiState(state: EpubBottomSheetState.AppBottomSheets): Flow<EpubBottomSheetUiState> {
        // flowOf emits Hidden once and then completes, so app-level sheets never appear for this
        // book type.
        return flowOf(EpubBottomSheetUiState.Hidden)
    }

}
