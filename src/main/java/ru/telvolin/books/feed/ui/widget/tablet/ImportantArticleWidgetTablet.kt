/*
 * Renders a tablet-sized card for a featured article: a rounded, shadowed, clickable column with a
 * cover image above a text block. The cover painter comes from the injectable loadPainter lambda,
 * and its progress state picks between an error placeholder and the cropped image.
 * ImportantArticleInfo then lays out an optional tag chip, a title of at most two lines, an
 * optional description of at most three, and a link-styled read prompt. Both the card and that
 * prompt call the same entity.onClick.
 */
package ru.telvolin.books.feed.ui.widget.tablet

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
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

import ru.telvolin.books.article.ui.widget.ErrorImage
import ru.telvolin.books.article_ui.R
import ru.telvolin.books.feed.entity.ImportantArticleUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Shared by the shadow and the background modifiers so both follow the same 32dp corners.
 */
private val cardShape = RoundedCornerShape(32.dp)
private val imageShape = RoundedCornerShape(24.dp)

/**
 * When loadPainter is not supplied, fakeLoadingPainter is returned for every url.
 */
@Composable
internal fun ImportantArticleWidgetTablet(
    modifier: Modifier = Modifier,
    entity: ImportantArticleUi,
    loadPainter: @Composable (url: String) -> LoadingPainter = { fakeLoadingPainter },
) {
    // Called once, before the layout, so the same painter and state feed whichever image branch is
    // chosen below.
    val loadedImage = loadPainter(entity.coverUrl)
    val backgroundColor = LibraryTheme.colors.backgroundPrimaryElevated

    // Modifier order matters here: the shadow is applied first, then width, then the rounded
    // background. Clickable comes last, so its touch area spans the whole card.
    Column(
        modifier = modifier
            .mtsShadow(elevation = 6.dp, shape = cardShape)
            .fillMaxWidth()
            .background(color = backgroundColor, shape = cardShape)
            .clickable(
                onClick = entity.onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(32.dp))
        // Kept in one value so the error image and the real image take the same slot. The width is
        // capped at 600dp inside 20dp side padding, and the height is fixed at 300dp.
        val imgModifier = Modifier
            .padding(horizontal = 20.dp)
            .widthIn(max = 600.dp)
            .height(300.dp)

        // Only the Error state swaps in ErrorImage. Every other state goes to Image, where
        // isNeedPlaceholder decides whether the placeholder overlay is drawn.
        if (loadedImage.state == LoadingPainter.ProgressState.Error) {
            ErrorImage(
                modifier = imgModifier
                    .background(color = LibraryTheme.colors.backgroundSecondary, shape = imageShape),
                painter = loadedImage.painter,
                imageSize = 60.dp,
            )
        } else {
            // Keyed on entity, so the concatenation is recomputed only when a different entity
            // arrives.
            val contentDescription = remember(entity) { entity.name + entity.description }
            Image(
                painter = loadedImage.painter,
                contentDescription = contentDescription,
                modifier = imgModifier.clip(imageShape).defaultPlaceHolder(loadedImage.isNeedPlaceholder(), imageShape),
                contentScale = ContentScale.Crop,
            )
        }

        // Uses the same padding and 600dp cap as the image, so the text edges line up with the
        // image edges. The background repeats the card colour.
        val infoModifier = Modifier
            .padding(horizontal = 20.dp)
            .widthIn(max = 600.dp)
            .background(color = backgroundColor)
        ImportantArticleInfo(
            modifier = infoModifier,
            entity = entity,
        )
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun ImportantArticleInfo(
    modifier: Modifier = Modifier,
    entity: ImportantArticleUi,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 24dp gap separates the text block from the image above it.
        Spacer(Modifier.size(24.dp))

        val tagName = entity.articleTagName
        // If the tag is null, empty or whitespace only, both the chip and its 16dp spacer are
        // skipped.
        if (!tagName.isNullOrBlank()) {
            Text(
                text = tagName.uppercase(),
                modifier = Modifier
                    .clipBackground(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = RoundedCornerShape(6.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp,
            )
            Spacer(Modifier.size(16.dp))
        }

        Text(
            text = entity.name,
            color = LibraryTheme.colors.textHeadline,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = LibraryTheme.typography.h4Wide,
        )
        Spacer(Modifier.size(8.dp))
        // A blank description drops both the text and its 10dp spacer, so the read prompt sits 8dp
        // under the title.
        if (entity.description.isNotBlank()) {
            Text(
                text = entity.description,
                color = LibraryTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 3,
                style = LibraryTheme.typography.p3RegularComp,
            )
            Spacer(Modifier.size(10.dp))
        }
        // This has its own clickable with the card's onClick, so tapping the prompt triggers the
        // same action as tapping the card.
        Text(
            text = stringResource(R.string.important_article_readArticle),
            modifier = Modifier.clickable(
                onClick = entity.onClick,
            ),
            color = LibraryTheme.colors.textPrimaryLink,
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.p4RegularComp,
        )
    }
}
