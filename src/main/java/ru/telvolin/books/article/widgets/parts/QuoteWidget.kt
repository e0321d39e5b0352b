/*
 * Renders an article quote as a card with 32dp rounded corners on the secondary background. The
 * card shows the quote text, then the author's name, then the author's description, each as HTML
 * text. Spacers fix the vertical rhythm: 40dp above and below, 20dp between quote and name, and
 * 4dp between name and description. Links in any of the three texts go to onClickUrl.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
fun QuoteWidget(
    modifier: Modifier = Modifier,
    quote: ArticlePart.Quote,
    onClickUrl: (String) -> Unit,
) {
    // All three texts share this one modifier, so they fill the card's width with the same 20dp
    // side inset.
    val paddingStart = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    Column(
        modifier = modifier
            .clipBackground(color = LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(32.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(40.dp))
        HtmlText(
            text = quote.text,
            style = LibraryTheme.typography.h4Comp,
            modifier = paddingStart,
            onClickUrl = onClickUrl,
        )
        Spacer(Modifier.height(20.dp))
        HtmlText(
            text = quote.authorQuote.name,
            style = LibraryTheme.typography.p3RegularComp,
            modifier = paddingStart,
            onClickUrl = onClickUrl,
        )
        Spacer(Modifier.height(4.dp))
        // Only the description sets commonColorText, using the theme's secondary text color.
        HtmlText(
            text = quote.authorQuote.description,
            style = LibraryTheme.typography.c1RegularComp,
            modifier = paddingStart,
            onClickUrl = onClickUrl,
            commonColorText = LibraryTheme.colors.textSecondary
        )
        Spacer(Modifier.height(40.dp))
    }
}
