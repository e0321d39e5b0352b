/*
 * Renders one article card in search results, with a cropped cover image above a text block of
 * fixed height. ArticleWidget gets the cover through the injected loadPainter and wraps everything
 * in a clickable rounded Surface. It hands the text to ImportantArticleInfo. Both the whole card
 * and the read link call entity.onClick. The default loadPainter ignores the URL and returns
 * fakeLoadingPainter.
 */
package ru.telvolin.books.search.widget.result

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article_ui.R
import ru.telvolin.books.search.entity.ArticleUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Used for both clip and the Surface shape, so the click ripple and the border share the same 32dp
 * corners.
 */
private val cardShape = RoundedCornerShape(32.dp)

/**
 * Suppressed because of the literal dp sizes and maxLines counts below.
 */
@Suppress("MagicNumber")
@Composable
fun ArticleWidget(
    modifier: Modifier = Modifier,
    entity: ArticleUi,
    loadPainter: @Composable (String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // loadPainter is itself composable and runs on every recomposition with the cover URL. Its
    // isNeedPlaceholder() result controls the placeholder on the image.
    val loadingPainter = loadPainter(entity.coverUrl)
    // clip comes before clickable, so the touch ripple stays inside the rounded shape.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable(onClick = entity.onClick),
        shape = cardShape,
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Recomputed only when entity changes. The two strings are joined with no separator,
            // so name "A" and description "B" give "AB".
            val description = remember(entity) { entity.name + entity.description }
            // Crop fills the full width at 200dp height and cuts off any overflow instead of
            // leaving empty bands.
            Image(
                painter = loadingPainter.painter,
                contentDescription = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .defaultPlaceHolder(loadingPainter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop,
            )
            // This fixed 200dp height plus the image's 200dp makes the card 400dp tall, whatever
            // the text length.
            ImportantArticleInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(LibraryTheme.colors.backgroundPrimaryElevated)
                    .padding(horizontal = 16.dp),
                entity = entity,
            )
        }
    }
}

/**
 * Stacks the optional tag, the title, the description and the read link from top to bottom, within
 * the height the caller sets.
 */
@Composable
private fun ImportantArticleInfo(
    modifier: Modifier = Modifier,
    entity: ArticleUi,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            // The tag chip and its trailing 12dp spacer appear only when the tag is non-null and
            // not blank. A null or "  " tag skips both, so the title moves up.
            entity.articleTagName?.takeIf {
                it.isNotBlank()
            }?.let { tag ->
                Text(
                    modifier = Modifier
                        .clipBackground(
                            color = LibraryTheme.colors.backgroundSecondary,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    text = tag.uppercase(),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4MediumComp,
                )
                Spacer(modifier = Modifier.size(12.dp))
            }
            // Title and description each stop at two lines with an ellipsis, which keeps the text
            // inside the fixed height.
            Text(
                text = entity.name,
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.h4Wide,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = entity.description,
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.p3RegularComp,
            )

            // fillMaxHeight takes the rest of the column's height, so BottomStart pins the link to
            // the bottom of the info area, above the 12dp bottom padding.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses the same entity.onClick as the card, so tapping the link runs the same
                // action as tapping the card.
                Text(
                    modifier = Modifier
                        .clickable(onClick = entity.onClick)
                        .align(Alignment.BottomStart),
                    text = stringResource(R.string.important_article_readArticle),
                    color = LibraryTheme.colors.textPrimaryLink,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
        }
    }
}
