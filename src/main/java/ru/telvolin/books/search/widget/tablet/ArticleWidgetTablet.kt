/*
 * Renders a tablet-width article card with the cover image on the left and the text block on the
 * right, each taking half the row through equal weights and both fixed at 200 dp tall.
 * ArticleWidgetTablet resolves the cover painter through the injected loader, builds the clickable
 * rounded surface and passes the entity to ArticleInfo. ArticleInfo stacks an optional tag chip,
 * the title, the description and a read link held at the bottom. The card and the link both invoke
 * the same entity.onClick.
 */
package ru.telvolin.books.search.widget.tablet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Used for both the clip and the Surface shape, so the click ripple and the 1 dp border follow the
 * same 32 dp corners.
 */
private val cardShape = RoundedCornerShape(size = 32.dp)

/**
 * The default loader ignores the URL and always returns fakeLoadingPainter, so callers must pass a
 * real loader to show actual covers.
 */
@Composable
fun ArticleWidgetTablet(
    modifier: Modifier = Modifier,
    entity: ArticleUi,
    loadPainter: @Composable (String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // loadPainter is composable, so it is called unconditionally at the top of composition,
    // keeping its call order stable across recompositions.
    val artPainter = loadPainter(entity.coverUrl)
    // clip comes before clickable so the ripple is bounded by the rounded shape rather than the
    // full rectangle.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = cardShape)
            .clickable(onClick = entity.onClick),
        shape = cardShape,
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The content description joins name and description with no separator, e.g. "Title"
            // and "Text" give "TitleText". remember recomputes it only when entity changes by
            // equality.
            Image(
                painter = artPainter.painter,
                contentDescription = remember(entity) { entity.name + entity.description },
                modifier = Modifier
                    .weight(1f)
                    .height(200.dp)
                    .defaultPlaceHolder(artPainter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop,
            )
            // The padding is horizontal only, so the 200 dp height matches the image exactly.
            ArticleInfo(
                modifier = Modifier
                    .weight(1f)
                    .background(color = LibraryTheme.colors.backgroundPrimaryElevated)
                    .padding(horizontal = 16.dp)
                    .height(200.dp),
                entity = entity,
            )
        }
    }
}

@Composable
private fun ArticleInfo(
    modifier: Modifier = Modifier,
    entity: ArticleUi,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            // Both null and blank tags become null, so "  " hides the chip and its 12 dp spacer
            // together.
            val tagName: String? = entity.articleTagName?.takeIf(CharSequence::isNotBlank)
            if (tagName != null) {
                // Kotlin's uppercase() is locale-invariant, so the chip text is the same on every
                // device locale.
                Text(
                    text = tagName.uppercase(),
                    modifier = Modifier
                        .clipBackground(
                            color = LibraryTheme.colors.backgroundSecondary,
                            shape = RoundedCornerShape(6.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4MediumComp,
                )
                Spacer(modifier = Modifier.size(12.dp))
            }
            Text(
                text = entity.name,
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h4Wide,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = entity.description,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p3RegularComp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // fillMaxHeight takes whatever column height remains after the texts, which lets the
            // link sit at the bottom. The Column's 16 dp bottom padding keeps it off the card
            // edge.
            Box(modifier = Modifier.fillMaxHeight()) {
                // This inner clickable receives taps on the link itself, so the tap runs
                // entity.onClick once, the same action as the outer card.
                Text(
                    text = stringResource(R.string.important_article_readArticle),
                    modifier = Modifier
                        .clickable(onClick = entity.onClick)
                        .align(alignment = Alignment.BottomStart),
                    color = LibraryTheme.colors.textPrimaryLink,
                    style = LibraryTheme.typography.p3RegularComp,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
