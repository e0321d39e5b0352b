/*
 * Renders a name, an optional struck-through old price and an optional discount price as one
 * styled Text. The annotated string is built in order: name and first separator in headline
 * colour, old price in tertiary colour with a line-through, then the separator and discount price
 * in headline colour.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun DiscountPriceTitle(
    modifier: Modifier = Modifier,
    entity: DiscountPriceUiEntity,
    style: TextStyle = LibraryTheme.typography.h4Comp,
) {
    val text = buildAnnotatedString {
        val nameStyles = SpanStyle(color = LibraryTheme.colors.textHeadline)
        pushStyle(nameStyles)
        
        append(entity.name.asString())
        entity.delimetrAfterName?.let { append(it.asString()) }
        entity.oldPriceText?.let {
            pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough, color = LibraryTheme.colors.textTertiary))
            append(it.asString())
            // Pushed over the strike-through span so that later text is plain; the second
            // separator is added only when a discount price follows.
            pushStyle(SpanStyle(textDecoration = TextDecoration.None, color = LibraryTheme.colors.textHeadline))
            (entity.delimetrAfterOldPrice?.takeIf { entity.discountPriceText != null })?.let { append(it.asString()) }
        }

        entity.discountPriceText?.let { append(it.asString()) }
    }

    Text(
        text = text,
        modifier = modifier,
        style = style,
    )
}
