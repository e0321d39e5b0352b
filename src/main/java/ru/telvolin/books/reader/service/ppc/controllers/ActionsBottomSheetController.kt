/*
 * Builds the reader's actions bottom sheet for one book and publishes it each time the observed
 * sheet state switches to the actions sheet. `create` collects the sheet-state flow and rebuilds
 * the whole list on each such state, so the wish status is read again on every opening. The list
 * holds a title row with the book's title and authors, then wish, bookmarks, content-info and
 * share actions. Each click handler launches a coroutine on the reader scope, and most of them
 * close the sheet by emitting `Hidden` through the sheet-state event provider.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.entity.ActionsSheet
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetState
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.reader.R as ReaderR

/**
 * `content` is fixed for the controller's lifetime, so every action built here refers to the same
 * book.
 */
internal class ActionsBottomSheetController(
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val actionsBottomSheetEventProvider: ActionsBottomSheetEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val readerScope: ComicsCoroutineScope,
    private val outputApi: ComicsReaderOutputApi,
    private val bookWishService: BookWishService,
    private val fullObserveProvider: FullObserveProvider,
    private val bookmarksEventProvider: BookmarksEventProvider,
    private val content: MediaContentWithAuthors
) : ComicsController {

    override suspend fun create() {
        // States other than the actions sheet are ignored. The emit runs inside the collector, so
        // a slow emit delays handling of the next state.
        bottomSheetStateObserveProvider
            .state
            .collect { state ->
                if (state is BottomSheetState.AppBottomSheets.ActionsSheet) {
                    actionsBottomSheetEventProvider.emit(
                        ActionsBottomSheetState.Actions(generateActionsList())
                    )
                }
            }
    }

    private suspend fun generateActionsList(): ActionsSheet {
        // Elements are added in a fixed order: title, wish, bookmarks, content info, share.
        return ActionsSheet(
            buildList {
                add(
                    BottomSheetTitleWithCloseBtnElement(
                        title = content.title.toUiText(),
                        description = content.authors.joinToString { it.name }.toUiText(),
                        onCloseClick = {
                            readerScope.launch { hideBottomSheet() }
                        }
                    )
                )
                // The wish flag is read once per build and captured by the click lambda below. For
                // example, when it is true the element shows the minus icon, the "wish on" text
                // and a primary tint, and a click calls `setWish(true)`, which requests the state
                // `false`.
                val isWish = bookWishService.isBookWish(content.id)
                add(
                    BottomSheetActionElement(
                        (if (isWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_wish_plus),
                        if (isWish) UiText.ResourceText(R.string.ui_button_wish_on) else UiText.ResourceText(R.string.menu_wish),
                        ActionTextColor.PRIMARY,
                        innerImagePadding = PaddingValues(3.dp),
                        iconColorTint = if (isWish) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY,
                        onClick = { setWish(isWish) }
                    )
                )
                add(
                    BottomSheetActionElement(
                        iconRes = R.drawable.ic_bookmark_fill,
                        text = UiText.ResourceText(ReaderR.string.pdf_reader_go_to_bookmarks),
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = ActionIconColorTint.TERTIARY,
                        onClick = { goToBookmarks() }
                    )
                )
                add(
                    BottomSheetActionElement(
                        iconRes = R.drawable.ui_ic_book_logo,
                        text = UiText.ResourceText(ReaderR.string.pdf_content_info),
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = ActionIconColorTint.TERTIARY,
                        onClick = { goToMultiCard() }
                    )
                )
                add(
                    BottomSheetActionElement(
                        iconRes = R.drawable.ui_ic_share_fill,
                        text = UiText.ResourceText(R.string.common_share),
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = ActionIconColorTint.TERTIARY,
                        onClick = { shareBook() }
                    )
                )
            }
        )
    }

    /**
     * Inverts the captured snapshot, not a freshly read value. The sheet hides only after
     * `changeState` returns, and an exception from `changeState` ends the coroutine before the
     * hide.
     */
    private fun setWish(isWish: Boolean) {
        readerScope.launch {
            bookWishService.changeState(content, !isWish)
            hideBottomSheet()
        }
    }

    private fun shareBook() {
        readerScope.launch {
            // The sheet is hidden before sharing. The full-observe state is read when sharing
            // runs, after the hide, not when the list was built.
            hideBottomSheet()
            outputApi.shareBook(content, fullObserveProvider.state.value)
        }
    }

    private fun goToMultiCard() {
        readerScope.launch {
            // Navigation to the content card comes first and the sheet is hidden afterwards, which
            // is the reverse of the share order.
            outputApi.goToMultiCard(content)
            hideBottomSheet()
        }
    }

    private suspend fun hideBottomSheet() {
        bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
    }

    /**
     * Unlike the other actions, this one emits only the bookmarks navigation event and does not
     * hide the sheet itself.
     */
    private fun goToBookmarks() {
        readerScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.GoToBookmarksScreenOnAS)
        }
    }
}
