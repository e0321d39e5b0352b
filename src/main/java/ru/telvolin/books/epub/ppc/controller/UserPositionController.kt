/*
 * Saves the reading position of a user book in two ways, building on PositionController. The base
 * class handles the general save flow. This subclass adds a timer-style save: a UserPositionData
 * is pushed into savePositionFlow after page data stops changing. It also provides the mapping
 * from PageData to UserPositionData.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.ppc.UserPositionData
import ru.telvolin.books.epub.ppc.UserSavePositionListener
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.PageData

/**
 * The scope is kept as a private field because create launches its own collector on it.
 */
class UserPositionController(
    val book: UserBook,
    pageDataObserveProvider: PageDataObserveProvider,
    private val scope: EpubCoroutineScope,
    lifecycleObserveProvider: LifecycleObserveProvider,
    savePositionListener: UserSavePositionListener
) : PositionController<UserPositionData>(scope, pageDataObserveProvider, lifecycleObserveProvider, savePositionListener) {

    override fun create(startSessionTime: Long) {
        super.create(startSessionTime)

        // Save the position once page changes have settled for 20 seconds
        scope.launch {
            // Debounce example: if pages change at 0 s, 5 s and 12 s, one value is emitted at 32
            // s, carrying the page from 12 s. A null value still restarts the timer, but
            // filterNotNull drops it.
            pageDataObserveProvider.pageDataState
                .debounce(20000L)
                .filterNotNull()
                .collectLatest {
                    // collectLatest cancels an emit still in progress when newer data arrives. The
                    // false flag marks this as a save that is not tied to destroy.
                    savePositionFlow.emit(
                        DataWithDestroyInfo(
                            UserPositionData(
                                book = book,
                                tagPosition = it.currentPosition.toAppData(),
                                rootPosition = it.currentRootPosition.toAppData(),
                                progress = it.readingProgress
                            ),
                            false
                        )
                    )
                }
        }
    }

    /**
     * Override used by PositionController to build position data. It uses the same field mapping
     * as the debounced save above.
     */
    override fun generateNewPositionData(pageData: PageData): UserPositionData {
        return UserPositionData(
            book = book,
            tagPosition = pageData.currentPosition.toAppData(),
            rootPosition = pageData.currentRootPosition.toAppData(),
            progress = pageData.readingProgress
        )
    }
}
