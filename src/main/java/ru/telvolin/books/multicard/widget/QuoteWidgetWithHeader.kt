/*
 * Renders a titled block of book quotations from an IconsListItemUi, and picks its layout by
 * whether the context reports a tablet. A HeaderResult shows the title and a "more" link wired to
 * quotations.onAllClick. That link is visible only when there are more items than the layout below
 * shows. On tablets up to three quotes sit in a horizontally scrolling row of fixed-width cards,
 * while on phones only the first quote is shown at full width. Each shown item's title becomes the
 * text of an ArticlePart.Quote passed to QuoteWidget, and URL clicks are ignored.
 */
package ru.telvolin.books.multicard.widget

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.article.entity.part.AuthorQuoteData
import ru.telvolin.books.article.widgets.parts.QuoteWidget
import ru.telvolin.books.content.ui.entity.IconsListItemUi
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.compose.widget.HeaderResult
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun QuoteWidgetWithHeader(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.multicard_quote_from_book),
    quotations: IconsListItemUi,
    horizontalPadding: Dp = 20.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The threshold matches how many quotes each branch below renders, so the link appears
        // exactly when some are hidden: with 5 items, tablets show 3 and phones 1, and both show
        // the link; with 3 items only phones show it.
        val isItemCounter = if (getContext().isTablet) {
            quotations.iconsList.size > 3
        } else {
            quotations.iconsList.size > 1
        }
        HeaderResult(
            title = title,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            more = stringResource(R.string.multicard_more),
            isMoreVisible = isItemCounter,
            onAllClick = quotations.onAllClick,
        )
        Spacer(modifier = Modifier.height(12.dp))
        if (getContext().isTablet) {
            // subList returns a view of the first three items rather than a copy, and lists of
            // three or fewer are used whole.
            val quotesList = if (quotations.iconsList.size > 3) {
                quotations.iconsList.subList(0, 3)
            } else {
                quotations.iconsList
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                quotesList.forEach {
                    // Height is capped at 360 dp and, on tablets, width is fixed to 360 dp so the
                    // cards in the scrolling row keep an even size.
                    val widgetModifier = Modifier
                        .heightIn(max = 360.dp)
                        .thenIf(getContext().isTablet, Modifier.width(360.dp))
                    QuoteWidget(
                        modifier = widgetModifier.padding(horizontal = horizontalPadding),
                        quote = ArticlePart.Quote(it.title, AuthorQuoteData(name = "", description = "")),
                        onClickUrl = {},
                    )
                }
            }
        } else {
            // Only the first quotation is rendered here, so iconsList must hold at least one item.
            QuoteWidget(
                modifier = Modifier
                    .heightIn(max = 360.dp)
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                quote = ArticlePart.Quote(quotations.iconsList[0].title, AuthorQuoteData(name = "", description = "")),
                onClickUrl = {},
            )
        }
    }
}
