/*
 * Draws one genre tile: a rounded, tinted, clickable box holding a square image, with the genre
 * name below it. The caller-supplied loader is called during composition with item.imageUrl. Its
 * painter fills the image, and its placeholder flag decides whether the box shows a placeholder.
 * Image size and name alignment are each chosen through byDevice.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun TopGenreItemWidget(
    modifier: Modifier = Modifier,
    item: TopGenreItem,
    loadPainterTopGenre: @Composable (localPath: String) -> LoadingPainter,
) {
    val cornerRadius = 16.dp
    val cornerShape = RoundedCornerShape(cornerRadius)
    // The loader is a composable call, so it runs again on each recomposition; the returned
    // LoadingPainter is read twice below, for the placeholder flag and for the painter.
    val loadingPainter = loadPainterTopGenre(item.imageUrl)
    Column(modifier = modifier) {
        // Modifier order matters here. Background and placeholder are clipped to the rounded shape
        // first. The click handler is applied before the 20dp padding, so taps on the padded
        // margin around the image also trigger item.onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clipBackground(item.backgroundColor, cornerShape)
                .defaultPlaceHolder(loadingPainter.isNeedPlaceholder(), cornerShape)
                .clickable(onClick = item.onClick)
                .padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // byDevice yields either 106 or 130, which is converted to Int and then to dp; the
            // same value is used for width and height, so the image is always square.
            val size = byDevice(106, 130).toInt().dp
            Image(
                painter = loadingPainter.painter,
                contentDescription = null,
                modifier = Modifier
                    .width(size)
                    .height(size)
                    .background(
                        color = Color.Transparent,
                        shape = cornerShape
                    ),
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = item.name,
            modifier = Modifier.align(byDevice(Alignment.Start, Alignment.CenterHorizontally)),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.p3BoldComp,
        )
    }
}
