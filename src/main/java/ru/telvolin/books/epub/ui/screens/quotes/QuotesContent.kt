/*
 * Renders the quotes and notes panel of the epub reader from an EpubQuotesUiState. In the Loaded
 * state it draws a header with a close button, optional filter tabs and a lazy list of quote
 * cards, each set in the font family of that quote's book text. In the Empty state it keeps the
 * same header and tabs and fills the rest with an illustration and a message, and any other state
 * draws nothing. A nested scroll connection watches the list's scrolling and drives an anchored
 * drag state back to its centre anchor. Each EpubUiQuote is turned into the shared QuoteData model
 * through toQuoteData and toColorStyle.
 */
package ru.telvolin.books.epub.ui.screens.quotes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.entity.EpubUiColorStyle
import ru.telvolin.books.epub.entity.EpubUiQuote
import ru.telvolin.books.epub.providers.ProvideEpubTypography
import ru.telvolin.books.epub.providers.epubTypography
import ru.telvolin.books.settings.EpubFontStyle
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.TabsWidget
import ru.telvolin.books.ui.compose.ui.quotes.ColorStyle
import ru.telvolin.books.ui.compose.ui.quotes.QuoteData
import ru.telvolin.books.ui.compose.ui.quotes.QuoteItem
import ru.telvolin.books.ui.compose.ui.quotes.QuoteMenuSeeInText
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.DragAnchors
import ru.telvolin.books.ui.compose.widget.rememberAnchoredDraggableState

private val ACTION_WIDTH = 103.dp

@Composable
fun QuotesContent(
    quotesState: EpubQuotesUiState,
    onCloseClick: () -> Unit,
) {
    // Only Loaded and Empty produce UI; any other subtype falls through to the else branch and
    // leaves the panel blank.
    when (quotesState) {
        is EpubQuotesUiState.Loaded -> {
            // The scope is bound to this branch's composition, so any animateTo it launched is
            // cancelled once the state leaves Loaded.
            val coroutineScope = rememberCoroutineScope()
            // Created here and read only by the scroll connection below, which animates it back to
            // DragAnchors.Center.
            val currentDragState = rememberAnchoredDraggableState()
            // Any scroll of the list snaps the swiped item back to its resting position
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset {
                        // A scroll gesture delivers many deltas, and this check keeps a new
                        // animation from being launched on each one while the previous one is
                        // still running.
                        if (currentDragState.isAnimationRunning.not()) {
                            coroutineScope.launch {
                                currentDragState.animateTo(DragAnchors.Center)
                            }
                        }
                        // Returning zero consumes none of the delta, so the list still scrolls by
                        // the full amount.
                        return Offset.Zero
                    }
                }
            }
            Column(
                modifier = Modifier
                    .background(LibraryTheme.colors.backgroundPrimaryElevated),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                QuotesTitle(onCloseClick)
                // Tabs are drawn only when the state carries at least one; with an empty list the
                // quotes start right under the title.
                if (quotesState.filterTabs.isNotEmpty()) {
                    TabsWidget(
                        modifier = Modifier.padding(vertical = 6.dp, horizontal = 20.dp),
                        list = quotesState.filterTabs,
                        content = quotesTabItem,
                    )
                }
                // fillMaxSize takes all the height left under the title and tabs, and nestedScroll
                // routes this list's scroll deltas through the connection above.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(nestedScrollConnection),
                    state = rememberLazyListState(),
                ) {
                    // Stable keys keep each row's remembered style and item state attached to its
                    // quote when the list is filtered or reordered; LazyColumn rejects two quotes
                    // with the same key.
                    items(
                        items = quotesState.quotes,
                        key = EpubUiQuote::key,
                    ) { quote ->
                        ProvideEpubTypography(quote.webCorePath) {
                            // Both typographies are read inside ProvideEpubTypography, so
                            // epubTypography reflects what that provider sets up for this quote's
                            // webCorePath.
                            val typography = LibraryTheme.typography
                            val epubTypography = LibraryTheme.epubTypography
                            val style = remember {
                                // The copy keeps every attribute of p3RegularComp and replaces
                                // only the font family; because the when is an argument value it
                                // must cover every EpubFontStyle, so a new constant fails to
                                // compile here.
                                typography.p3RegularComp.copy(
                                    fontFamily = when (quote.textStyle) {
                                        EpubFontStyle.LAVA -> epubTypography.lava
                                        EpubFontStyle.IBM -> epubTypography.ibm
                                        EpubFontStyle.LORA -> epubTypography.lora
                                        EpubFontStyle.LATO -> epubTypography.lato
                                        EpubFontStyle.LATO_BOLD -> epubTypography.latoBold
                                        EpubFontStyle.LITERATA -> epubTypography.literata
                                        EpubFontStyle.PT_MONO -> epubTypography.pTMono
                                    }.fontFamily
                                )
                            }
                            // The card is painted with the same elevated background as the panel,
                            // so it blends with it.
                            QuoteItem(
                                quoteData = quote.toQuoteData(style),
                                modifier = Modifier
                                    .background(LibraryTheme.colors.backgroundPrimaryElevated),
                            )
                        }
                    }
                }
            }
        }

        is EpubQuotesUiState.Empty -> QuotesEmptyScreen(
            filterTabs = quotesState.filterTabs,
            text = quotesState.text,
            onCloseClick = onCloseClick,
        )

        else -> Unit
    }
}

/**
 * Repeats the Loaded header, title and optional tabs, so the top of the panel looks the same in
 * both states; the remaining height centres an illustration above a title and a message.
 */
@Composable
private fun QuotesEmptyScreen(
    filterTabs: List<TabData>,
    text: UiText,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        QuotesTitle(onCloseClick)
        if (filterTabs.isNotEmpty()) {
            TabsWidget(
                modifier = Modifier.padding(vertical = 6.dp, horizontal = 20.dp),
                list = filterTabs,
                content = quotesTabItem,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val colors = LibraryTheme.colors
            val typography = LibraryTheme.typography
            // Keyed on isDark, so the illustration id is picked again when the theme switches
            // between dark and light.
            val icon = remember(colors.isDark) {
                if (colors.isDark) {
                    R.drawable.epub_reader_ic_empty_quotes_dark
                } else {
                    R.drawable.epub_reader_ic_empty_quotes_light
                }
            }
            Image(
                painter = painterResource(icon),
                contentDescription = null,
            )
            Spacer(Modifier.height(24.dp))
            // The headline is a fixed string resource, while the explanatory line below comes from
            // the state's UiText.
            Text(
                text = stringResource(R.string.epub_reader_bookmarks_empty_title),
                color = colors.textHeadline,
                style = typography.h3Wide,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = text.asString(),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = typography.p3RegularComp,
            )
        }
    }
}

/**
 * Lays out the panel heading with the close button at the top right.
 */
@Composable
private fun QuotesTitle(
    onCloseClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 16.dp, top = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all the width the button and spacer leave, and long titles
        // wrap to two lines and then end in an ellipsis.
        Text(
            text = stringResource(R.string.epub_reader_quotes_and_notes_tab),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = LibraryTheme.colors.textHeadline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LibraryTheme.typography.h4Comp,
        )
        Spacer(Modifier.width(12.dp))
        // Modifier order matters here: clip before clickable and background makes both the ripple
        // and the fill circular over the full 32dp, and scale comes last so only the cross is
        // shrunk, drawing at 32 × 0.75 = 24dp while the tap target stays 32dp.
        Image(
            painter = painterResource(UiR.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onCloseClick)
                .background(LibraryTheme.colors.controlTertiaryActive)
                .scale(.75f)
                .align(Alignment.Top),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
        )
    }
}

/**
 * Copies the quote's fields into QuoteData, turning page into its string form and the highlight
 * into the shared ColorStyle. The "see in text" menu entry is always Available and wired to
 * onShowClick. The other callbacks are passed through unchanged.
 */
private fun EpubUiQuote.toQuoteData(
    textStyle: TextStyle,
) = QuoteData(
    createData = time,
    page = page.toString(),
    quoteText = text,
    colorStyle = highlightStyle.toColorStyle(),
    textStyle = textStyle,
    noteText = noteText,
    onViewState = QuoteMenuSeeInText.Available(
        onClick = onShowClick,
    ),
    onShareClicked = onShareClick,
    onDeleteClicked = onDeleteClick,
    onMoreClicked = onMoreClick,
    onActionSheetClicked = onActionSheetClicked
)

/**
 * Maps each EpubUiColorStyle to the ColorStyle of the same name; as an expression body the when
 * must be exhaustive, so a new EpubUiColorStyle constant breaks compilation until it is mapped
 * here.
 */
private fun EpubUiColorStyle.toColorStyle() = when (this) {
    EpubUiColorStyle.GREEN -> ColorStyle.GREEN
    EpubUiColorStyle.ORANGE -> ColorStyle.ORANGE
    EpubUiColorStyle.BLUE -> ColorStyle.BLUE
    EpubUiColorStyle.RED -> ColorStyle.RED
    EpubUiColorStyle.UNDERLINED -> ColorStyle.UNDERLINED
}
