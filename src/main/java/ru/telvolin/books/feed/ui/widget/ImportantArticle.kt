/*
 * Renders a clickable card for a featured article: a cover image on top, then a text block with an
 * optional tag, the title, an optional description and a read link. ImportantArticleWidget gets
 * the cover from the injected loadPainter and uses the painter's state to choose between an error
 * image and the cover. It then passes the same entity to ImportantArticleInfo for the text. Sizes
 * switch between phone and tablet values through byDevice, and both the card and the read link
 * invoke entity.onClick.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.article_ui.R
import ru.telvolin.books.article.ui.widget.ErrorImage
import ru.telvolin.books.feed.entity.ImportantArticleUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Corner shape passed to mtsShadow, so the card's shadow is drawn with 32 dp rounded corners.
 */
private val cardShape = RoundedCornerShape(32.dp)

/**
 * Without a loadPainter argument, every cover URL resolves to fakeLoadingPainter.
 */
@Composable
fun ImportantArticleWidget(
    modifier: Modifier = Modifier,
    entity: ImportantArticleUi,
    loadPainter: @Composable (imageUrl: String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // Evaluated on each recomposition with the current coverUrl; the returned painter's state
    // decides which branch below runs.
    val coverPainter = loadPainter(entity.coverUrl)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .mtsShadow(6.dp, shape = cardShape)
            .clickable(onClick = entity.onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // On Error the slot keeps the cover's height (220 dp phone, 368 dp tablet), so the text
        // block stays in the same place; ErrorImage shows the painter at 60 dp over the secondary
        // background.
        if (coverPainter.state == LoadingPainter.ProgressState.Error) {
            ErrorImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(byDevice(phone = 220.dp, tablet = 368.dp))
                    .background(color = LibraryTheme.colors.backgroundSecondary),
                painter = coverPainter.painter,
                imageSize = 60.dp,
            )
        } else {
            // Keyed on entity, so the string is rebuilt only when a different entity arrives; name
            // and description are joined with no separator, e.g. "Title" and "Text" give
            // "TitleText".
            val contentDesc = remember(entity) { entity.name + entity.description }
            // Crop fills the full width and fixed height and cuts off whatever overflows; the
            // placeholder overlay stays visible while isNeedPlaceholder() returns true.
            Image(
                painter = coverPainter.painter,
                contentDescription = contentDesc,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(byDevice(phone = 220.dp, tablet = 368.dp))
                    .defaultPlaceHolder(visible = coverPainter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop,
            )
        }

        // Text block sits under the cover on the elevated background, inset 20 dp on phones and 32
        // dp on tablets.
        ImportantArticleInfo(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(horizontal = byDevice(phone = 20.dp, tablet = 32.dp)),
            entity = entity,
        )
    }
}

@Composable
private fun ImportantArticleInfo(
    modifier: Modifier = Modifier,
    entity: ImportantArticleUi,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(byDevice(phone = 20.dp, tablet = 34.dp)))
        // Null, empty or whitespace-only tags skip the chip entirely; after this check the smart
        // cast allows uppercase() without a null check.
        if (!entity.articleTagName.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .clipBackground(
                        LibraryTheme.colors.backgroundSecondary,
                        RoundedCornerShape(6.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                text = entity.articleTagName.uppercase(),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp,
            )
            // This gap exists only when the chip is shown, so the title moves up when there is no
            // tag.
            Spacer(modifier = Modifier.size(size = 16.dp))
        }

        // Long titles are cut after two lines with an ellipsis.
        Text(
            text = entity.name,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 2,
        )

        Spacer(modifier = Modifier.size(8.dp))

        // A blank description drops both the text and its 10 dp spacer, leaving only the 8 dp gap
        // between the title and the link.
        if (entity.description.isNotBlank()) {
            Text(
                text = entity.description,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p3RegularComp,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 3,
            )

            Spacer(modifier = Modifier.size(10.dp))
        }

        // The link has its own clickable that calls the same onClick as the whole card.
        Text(
            modifier = Modifier.clickable(onClick = entity.onClick),
            text = stringResource(R.string.important_article_readArticle),
            color = LibraryTheme.colors.textPrimaryLink,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Start,
        )
        // Bottom spacing matches the top spacer's phone and tablet sizes.
        Spacer(modifier = Modifier.size(byDevice(phone = 20.dp, tablet = 34.dp)))
    }
}
