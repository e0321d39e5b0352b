/*
 * Turns reader quote actions (copy, share, save quote, save note, edit note) into clipboard
 * writes, share calls, stored quotes and note sheets, and feeds the book's active quotes back to
 * the reader as highlights. `create` starts two coroutines in the reader scope: one sends each
 * `QuoteAction` to its handler, the other watches the stored quotes once the book is shown and
 * pushes them to the UI. Saving a quote and both note paths go through `validateQuote`. It checks
 * full-content state, then login, then selection length. Only when all three pass does it build a
 * `QuoteFull` and hand it to a path-specific callback.
 */
package ru.telvolin.books.epub.ppc.controller

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.entity.getUnixTimestampLong
import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.toCoreStyle
import ru.telvolin.books.epub.toHighlightStyle
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.QuoteAction
import ru.telvolin.books.epub.ppc.provider.QuoteObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * All collaborators are injected, and `content` fixes the one book whose quotes are stored and
 * observed.
 */
class QuoteController(
    private val context: Context,
    private val content: MediaContentWithAuthors,
    private val fullObserveProvider: FullObserveProvider,
    private val epubObserveProvider: EpubObserveProvider,
    private val inputApi: EpubInputApi,
    private val quotesService: QuotesService,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val loginProvider: LoginObserveProvider,
    private val analyticsApi: EpubAnalyticsApi,
    private val quoteObserveProvider: QuoteObserveProvider,
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val coroutineScope: EpubCoroutineScope,
) : Controller {

    /**
     * Each call launches two new collectors in `coroutineScope`, so calling it again would
     * duplicate every action and every highlight update.
     */
    override fun create(startSessionTime: Long) {
        // `collect` runs handlers one at a time: the next action is taken only after the current
        // suspending handler returns.
        coroutineScope.launch {
            quoteObserveProvider
                .flow
                .collect { state ->
                    when (state) {
                        is QuoteAction.Copy -> {
                            copyText(text = state.text)
                        }

                        is QuoteAction.SaveNote -> {
                            // The root position is converted to app data before validation.
                            // `updateNote` passes null instead.
                            saveNote(
                                info = state.info,
                                rootPosition = state.rootPosition.toAppData(),
                            )
                        }

                        is QuoteAction.SaveQuote -> {
                            saveQuote(
                                info = state.info,
                                rootPosition = state.rootPosition.toAppData(),
                            )
                        }

                        is QuoteAction.Share -> {
                            shareText(text = state.text)
                        }

                        is QuoteAction.UpdateNote -> {
                            updateNote(info = state.info)
                        }
                    }
                }
        }
        coroutineScope.launch {
            // `distinctUntilChanged` drops lists equal to the previous one. `debounce(1000)` then
            // waits for 1000 ms without a new list, so a burst of quick changes reaches the reader
            // as only its last list.
            epubObserveProvider
                .state
                .filterIsInstance<EpubProviderState.EpubShowed>()
                .transformLatest {
                    // `transformLatest` cancels the running quote observation whenever a new
                    // `EpubShowed` state arrives and starts a fresh one, so only the latest shown
                    // state feeds the highlights.
                    emitAll(quotesService.observeActiveQuotesForBook(content.id))
                }
                .map { quotes ->
                    // Quotes without a tag position can't be shown in the reader
                    quotes.mapNotNull { quote ->
                        val style = quote.highlightStyle.toCoreStyle()
                        // A missing `updatedTimestamp` falls back to the current time. The last
                        // argument is true exactly when `toCoreStyle` returned null.
                        quote.tagPosition?.let { tagPosition ->
                            QuoteTextInfo(
                                quote.updatedTimestamp ?: getUnixTimestampLong(),
                                quote.text,
                                tagPosition.startPosition.toReaderData(),
                                tagPosition.endPosition.toReaderData(),
                                quote.userText,
                                style,
                                style == null,
                            )
                        }
                    }
                }
                .distinctUntilChanged()
                .debounce(1000)
                .collect { quoteList ->
                    epubUiNotifierEventProducer.sendEvent(UiEvent.UpdateReaderQuotes(quoteList))
                }
        }
    }

    private suspend fun shareText(text: String) {
        // Needs at least 4 characters, the same threshold `validateQuote` uses. For example, "abc"
        // (length 3) gives the small-selection notice and "abcd" is shared.
        if (text.isNotEmpty() && text.length > 3) {
            inputApi.shareQuote(text, content)
        } else {
            inputApi.sendNotification(
                Notification.Info(
                    description = UiText.ResourceText(R.string.epub_reader_quotes_warn_small_selection)
                )
            )
        }
    }

    private suspend fun copyText(text: String) {
        // Switches to `Dispatchers.Main` for the system clipboard service, whatever dispatcher the
        // action collector runs on.
        withContext(Dispatchers.Main) {
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("CopyText", text)
            clipboard.setPrimaryClip(clip)
        }
    }

    private suspend fun saveQuote(
        info: QuoteTextInfo,
        rootPosition: EpubRootPosition?,
    ) {
        // Only on success is the quote added to `quotesService` and the add-quote analytics event
        // sent. A rejected selection records nothing.
        validateQuote(
            info = info,
            rootPosition = rootPosition,
            isQuote = true,
            onCheckSuccess = {
                quotesService.add(it)
                analyticsApi.onAddQuote(content = content)
            },
        )
    }

    private suspend fun saveNote(
        info: QuoteTextInfo,
        rootPosition: EpubRootPosition?,
    ) {
        // Nothing is stored here. Success opens the note bottom sheet with the built quote and
        // `isUpdate = false`, and sends the add-note analytics event.
        validateQuote(
            info = info,
            rootPosition = rootPosition,
            isQuote = false,
            onCheckSuccess = {
                bottomSheetStateEventProvider.setBottomSheetState(
                    state = EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet(
                        quote = it,
                        isUpdate = false,
                    ),
                )
                analyticsApi.onAddNote(content = content)
            },
        )
    }

    private suspend fun updateNote(info: QuoteTextInfo) {
        // With a null root position the built quote carries no root position. The sheet opens with
        // `isUpdate = true`, and no analytics event is sent.
        validateQuote(
            info = info,
            rootPosition = null,
            isQuote = false,
            onCheckSuccess = {
                bottomSheetStateEventProvider.setBottomSheetState(
                    state = EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet(
                        quote = it,
                        isUpdate = true,
                    ),
                )
            },
        )
    }

    /**
     * The checks run in a fixed order: full-content state, then login, then text length. The first
     * failure sends a notification and returns without calling `onCheckSuccess`. `isQuote` only
     * picks which message text is shown.
     */
    private suspend fun validateQuote(
        info: QuoteTextInfo,
        rootPosition: EpubRootPosition?,
        isQuote: Boolean = true,
        onCheckSuccess: (QuoteFull) -> Unit,
    ) {
        // Reads the current value without suspending. On failure it also sends an empty quote list
        // to the reader before the notice.
        if (!fullObserveProvider.isFullState.value) {
            epubUiNotifierEventProducer.sendEvent(
                event = UiEvent.UpdateReaderQuotes(
                    list = emptyList(),
                ),
            )
            inputApi.sendNotification(
                notification = Notification.Info(
                    description = UiText.ResourceText(
                        res = if (isQuote) {
                            R.string.epub_reader_quote_unable_fragment_toast
                        } else {
                            R.string.epub_reader_note_unable_fragment_toast
                        },
                    ),
                ),
            )
            return
        }
        // `first()` suspends until the login flow emits, then uses that single value. On failure
        // it clears the reader's quote list the same way as the full-state check.
        if (!loginProvider.flow.first()) {
            epubUiNotifierEventProducer.sendEvent(
                event = UiEvent.UpdateReaderQuotes(
                    list = emptyList(),
                ),
            )
            inputApi.sendNotification(
                notification = Notification.Info(
                    description = UiText.ResourceText(
                        res = if (isQuote) {
                            R.string.epub_reader_quote_unable_auth_toast
                        } else {
                            R.string.epub_reader_note_unable_auth_toast
                        },
                    ),
                ),
            )
            return
        }
        val text = info.text
        // Unlike the two checks above, a short selection only shows the notice and leaves the
        // reader's quote list as it is. For example, a 2-character selection stops here after
        // passing full state and login.
        if (!(text.isNotEmpty() && text.length > 3)) {
            inputApi.sendNotification(
                notification = Notification.Info(
                    description = UiText.ResourceText(
                        res = R.string.epub_reader_quotes_warn_small_selection,
                    ),
                ),
            )
            return
        }
        // The quote is built with id 0 and takes the book's id, title, authors, type, catalog id
        // and image from `content`. Its start and end positions are converted to app data, and its
        // highlight style comes from the selection's color and underline flag.
        onCheckSuccess(
            QuoteFull(
                0,
                content.id,
                content.title,
                text,
                info.noteText,
                content.authors,
                EpubQuotePosition(
                    info.startPosition.toAppData(),
                    info.endPosition.toAppData(),
                ),
                rootPosition,
                content.contentType,
                content.catalogId,
                content.imageUrl,
                toHighlightStyle(info.color, info.underlined),
            ),
        )
    }
}
