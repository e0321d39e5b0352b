/*
 * Renders one ArticlePart by matching its subtype and passing its fields to the composable for
 * that kind. Paragraph and header text go straight to HtmlText, and the other kinds go to their
 * own widgets. Every branch gets the same onClickUrl, so a link tapped in any part reaches one
 * caller-supplied handler. The 20 dp side insets are set here only for paragraphs, headers, tables
 * and lists.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.style.toTextStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Виджет для отображения одной части статьи.
 */
@Composable
fun ArticlePartWidget(
    item: ArticlePart,
    onClickUrl: (String) -> Unit
) {
    // Any subtype not matched below falls into the empty else branch and draws nothing.
    when (item) {
        is ArticlePart.Paragraph -> {
            // When the part carries no style, the theme's p3RegularComp is used instead of a
            // converted one.
            val textStyle = item.style
                ?.toTextStyle()
                ?: LibraryTheme.typography.p3RegularComp

            HtmlText(
                text = item.content,
                style = textStyle,
                modifier = Modifier.padding(horizontal = 20.dp),
                isUpperCase = item.isUpperCase,
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Image -> {
            // The painter is passed as a lambda, so ImageWidget decides when fullUrlPainter is
            // called, with ui_ic_substrate as its errorIcon.
            ImageWidget(
                description = item.description,
                loadPainter = { fullUrlPainter(item.url, errorIcon = R.drawable.ui_ic_substrate) },
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Header -> {
            // Headers use the fixed h3Comp style and a 36 dp top padding that sets them apart from
            // the preceding part; unlike paragraphs, they pass no isUpperCase flag.
            HtmlText(
                text = item.content,
                style = LibraryTheme.typography.h3Comp,
                modifier = Modifier.padding(start = 20.dp, top = 36.dp, end = 20.dp),
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Quote -> {
            QuoteWidget(
                quote = item,
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Section -> {
            SectionWidget(
                title = item.title,
                content = item.content,
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Table -> {
            TableWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                items = item.items,
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.Accordeon -> {
            // Unlike tables and lists, Accordeon parts span the full width without the 20 dp side
            // padding.
            AccordeonWidget(
                modifier = Modifier.fillMaxWidth(),
                item = item.item,
                onClickUrl = onClickUrl
            )
        }

        is ArticlePart.BulletedList -> {
            BulletedListWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                items = item.items,
                onClickUrl = onClickUrl
            )
        }

        else -> {}
    }
}
