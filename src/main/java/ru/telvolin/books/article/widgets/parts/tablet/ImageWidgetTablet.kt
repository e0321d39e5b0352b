/*
 * Shows an article image at a size derived from the screen, followed by an optional centered HTML
 * caption. The caller supplies a composable lambda that produces a LoadingPainter, and the
 * painter's state chooses between an error placeholder and the real image, both clipped to the
 * same rounded background. Width and height are remembered from the current configuration, so they
 * update when it changes, for example on rotation.
 */
package ru.telvolin.books.article.widgets.parts.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.ui.widget.ErrorImage
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun ImageWidgetTablet(
    modifier: Modifier = Modifier,
    description: String,
    loadPainter: @Composable () -> LoadingPainter,
    onClickUrl: (String) -> Unit,
) {
    // Runs the caller's composable lambda here, so the painter belongs to this widget's
    // composition.
    val painter = loadPainter()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // The image takes the shorter screen side as its width and half of it as its height
    val imageWidth = remember(configuration) {
        if (screenWidth > screenHeight) {
            screenHeight.dp
        } else {
            screenWidth.dp
        }
    }
    // Half the width, so an image 800dp wide is 400dp tall.
    val imageHeight = remember(imageWidth) { imageWidth / 2 }

    // The caller's modifier, such as padding, is applied before the fixed width.
    Column(
        modifier = modifier
            .width(imageWidth),
    ) {
        // On a load error the icon is drawn at 48dp inside a box with the same height and rounded
        // background, so the layout keeps the image's height.
        if (painter.state == LoadingPainter.ProgressState.Error) {
            ErrorImage(
                modifier = Modifier.height(imageHeight).clipBackground(
                    color = LibraryTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(32.dp),
                ),
                painter = painter.painter,
                imageSize = 48.dp,
            )
        } else {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight)
                    .clipBackground(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = RoundedCornerShape(32.dp),
                    )
                    .defaultPlaceHolder(painter.isNeedPlaceholder()),
                painter = painter.painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        // An empty description adds neither the 12dp spacer nor the caption.
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = description,
                style = LibraryTheme.typography.c1RegularComp,
                textAlign = TextAlign.Center,
                onClickUrl = onClickUrl,
            )
        }
    }
}
