/*
 * Draws one article card: a cropped cover image filling a rounded box, a dark gradient over it,
 * the article name pinned to the bottom-left and an optional uppercase tag chip at the top-right.
 * The image's loading state comes from the LoadingPainter, and an Error state swaps the image for
 * ErrorImage, a tinted 33dp icon on the secondary background. When isPlaceholder is true, the
 * gradient is dropped and the text slots are masked by fixed-size defaultPlaceHolder bars, so the
 * card keeps its layout while data is missing. Children of the Box are drawn in order, so later
 * elements sit on top of earlier ones.
 */
package ru.telvolin.books.article.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

private val firstGradientColor = Color(0, 0, 0, 0)
/**
 * Alpha is 255 * 0.8 = 204.0, truncated to 204, so the gradient ends at about 80% opaque black.
 */
private val secondGradientColor = Color(0, 0, 0, (255 * 0.8).toInt())
private val itemShape = RoundedCornerShape(24.dp)
private val placeHolderShape = RoundedCornerShape(6.dp)

@Composable
fun ArticlesItem(
    modifier: Modifier = Modifier,
    item: ArticlesItemUi,
    loadPainter: LoadingPainter,
    isPlaceholder: Boolean,
) {
    // The vertical gradient runs from fully transparent at the top to the 204-alpha black at the
    // bottom, darkening the area behind the white title.
    val brush = Brush.verticalGradient(
        colors = listOf(
            firstGradientColor,
            secondGradientColor,
        ),
    )
    // Clipping comes before the caller's modifier, so any background or other drawing the caller
    // adds is also cut to the 24dp corners.
    Box(
        modifier = Modifier.clip(itemShape).then(modifier),
        contentAlignment = Alignment.TopEnd,
    ) {
        if (loadPainter.state == LoadingPainter.ProgressState.Error) {
            ErrorImage(
                modifier = Modifier.background(LibraryTheme.colors.backgroundSecondary),
                painter = loadPainter.painter,
                imageSize = 33.dp,
            )
        } else {
            // The image also shows a placeholder while the painter itself asks for one, even when
            // isPlaceholder is false.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .defaultPlaceHolder(
                        visible = isPlaceholder || loadPainter.isNeedPlaceholder(),
                    ),
                painter = loadPainter.painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        // The overlay is skipped while loading is in progress or in placeholder mode; the Error
        // state still gets it.
        if (loadPainter.state != LoadingPainter.ProgressState.InProgress && !isPlaceholder) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = brush,
                    ),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In placeholder mode an extra 251x24dp bar sits 4dp above the 291x32dp title bar,
            // giving two skeleton lines.
            if (isPlaceholder) {
                Spacer(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .defaultPlaceHolder(
                            visible = isPlaceholder,
                            shape = placeHolderShape,
                            width = 251.dp,
                            height = 24.dp,
                        ),
                )
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(
                        visible = isPlaceholder,
                        shape = placeHolderShape,
                        width = 291.dp,
                        height = 32.dp,
                    ),
                text = item.name,
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.h4Comp,
            )
        }
        // A null or blank tag shows no chip, and so no tag placeholder either.
        if (!item.articleTagName.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(LibraryTheme.colors.greyscale800.copy(alpha = 0.4f))
                    .defaultPlaceHolder(
                        visible = isPlaceholder,
                        shape = placeHolderShape,
                        width = 55.dp,
                        height = 24.dp,
                    )
                    .padding(
                        horizontal = 6.dp,
                        vertical = 2.dp,
                    )
                    .align(Alignment.TopEnd),
                text = item.articleTagName.uppercase(),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.p4MediumComp,
            )
        }
    }
}
