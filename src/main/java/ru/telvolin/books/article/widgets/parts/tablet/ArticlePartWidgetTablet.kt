/*
 * Renders one article part for the tablet layout by matching its ArticlePart subtype and handing
 * it to the matching widget or to HtmlText. Every branch applies the caller's horizontalPadding on
 * both sides, and link taps from any widget flow back through the single onClickUrl callback. The
 * image branch passes painter creation to ImageWidgetTablet as a composable lambda, so loading
 * starts inside that widget's composition.
 */
package ru.telvolin.books.article.widgets.parts.tablet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.article.widgets.parts.AccordeonWidget
import ru.telvolin.books.article.widgets.parts.BulletedListWidget
import ru.telvolin.books.article.widgets.parts.QuoteWidget
import ru.telvolin.books.article.widgets.parts.SectionWidget
import ru.telvolin.books.article.widgets.parts.TableWidget
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.style.toTextStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ArticlePartWidgetTablet(
    item: ArticlePart,
    horizontalPadding: Dp,
    onClickUrl: (String) -> Unit,
) {
    // Parts not matched below fall into the else branch and produce no UI, so a new ArticlePart
    // subtype shows nothing here until a branch is added for it.
    when (item) {
        is ArticlePart.Accordeon -> AccordeonWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            item = item.item,
            onClickUrl = onClickUrl,
        )

        is ArticlePart.BulletedList -> BulletedListWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            items = item.items,
            onClickUrl = onClickUrl,
        )

        is ArticlePart.Header -> {
            // Headers get a 36dp top gap in addition to the shared horizontal padding, which
            // separates them from the part above, and they use the h3Comp style.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, top = 36.dp, end = horizontalPadding),
                text = item.content,
                style = LibraryTheme.typography.h3Comp,
                onClickUrl = onClickUrl,
            )
        }

        is ArticlePart.Image -> {
            // There is no fillMaxWidth here because ImageWidgetTablet sets its own width from the
            // screen size. The painter lambda only runs when that widget composes, loading
            // item.url with the substrate drawable passed as errorIcon.
            ImageWidgetTablet(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                description = item.description,
                loadPainter = {
                    fullUrlPainter(
                        url = item.url,
                        errorIcon = R.drawable.ui_ic_substrate,
                    )
                },
                onClickUrl = onClickUrl,
            )
        }

        is ArticlePart.Paragraph -> {
            // A part-specific style wins when present; when the style is null, the theme's
            // p3RegularComp is used, and isUpperCase is forwarded for HtmlText to apply.
            val style = item.style?.toTextStyle()
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                text = item.content,
                style = style ?: LibraryTheme.typography.p3RegularComp,
                isUpperCase = item.isUpperCase,
                onClickUrl = onClickUrl,
            )
        }

        is ArticlePart.Quote -> QuoteWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            quote = item,
            onClickUrl = onClickUrl,
        )

        is ArticlePart.Section -> {
            SectionWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                title = item.title,
                content = item.content,
                onClickUrl = onClickUrl,
            )
        }

        is ArticlePart.Table -> TableWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            items = item.items,
            onClickUrl = onClickUrl,
        )

        else -> {}
    }
}
