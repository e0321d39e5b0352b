/*
 * Renders an article image with an optional HTML caption beneath it. The LoadingPainter returned
 * by loadPainter picks the branch: the Error state shows ErrorImage, and every other state shows a
 * cropped Image with a placeholder while one is needed. Both branches use the same computed height
 * and rounded secondary background.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
fun ImageWidget(
    modifier: Modifier = Modifier,
    description: String,
    loadPainter: @Composable () -> LoadingPainter,
    onClickUrl: (String) -> Unit,
) {
    // The painter's state chooses the branch below, and the same painter is drawn in either
    // branch.
    val loadingPainter = loadPainter()
    // Example: a 400dp-wide screen gives 400 * 0.65 = 260.dp for the image height.
    val configuration = LocalConfiguration.current
    // Image height is 65% of the screen width, recalculated on configuration change
    val size = remember(configuration) {
        (configuration.screenWidthDp * 0.65).dp
    }
    val colors = LibraryTheme.colors
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the Error state takes this branch. Loading and any other state fall through to the
        // Image below.
        if (loadingPainter.state == LoadingPainter.ProgressState.Error) {
            ErrorImage(
                Modifier
                    .height(size)
                    .clipBackground(color = colors.backgroundSecondary, RoundedCornerShape(32.dp)),
                painter = loadingPainter.painter,
                48.dp,
            )
        } else {
            // Crop scaling fills the full width at the fixed height. The placeholder effect shows
            // only while isNeedPlaceholder() returns true.
            Image(
                painter = loadingPainter.painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(size)
                    .clipBackground(color = colors.backgroundSecondary, RoundedCornerShape(32.dp))
                    .defaultPlaceHolder(loadingPainter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop,
            )
        }
        // An empty description leaves out both the 12dp spacer and the caption, so the widget ends
        // at the image's bottom edge.
        if (description.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // Links inside the caption go to onClickUrl.
            HtmlText(
                text = description,
                style = LibraryTheme.typography.c1RegularComp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                onClickUrl = onClickUrl,
            )
        }
    }
}
