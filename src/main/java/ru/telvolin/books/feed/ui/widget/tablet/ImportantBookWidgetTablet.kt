/*
 * Draws a tablet card that highlights one book. It is a rounded, shadowed column that stacks a
 * centered headline, the book content card and a fixed-width description, separated by fixed
 * vertical spacers. The caller supplies a composable painter factory, which is invoked with the
 * content's image URL to build the LoadingPainter handed to ImportantBookContentCardTablet.
 */
package ru.telvolin.books.feed.ui.widget.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.ImportantBookData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * One shape is shared by the shadow and the background so that both follow the same 24dp corners.
 */
private val shape = RoundedCornerShape(
    size = 24.dp
)

private val shadowElevation = 6.dp
private val horizontalPaddings = PaddingValues(horizontal = 20.dp)
/**
 * This is the fixed width of the description text block. It is centered by the column's horizontal
 * alignment rather than padded like the title.
 */
private val descriptionImportantBook = 460.dp

@Composable
fun ImportantBookWidgetTablet(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    content: ImportantBookData,
    painter: @Composable (String) -> LoadingPainter,
) {
    // The caller's modifier comes first, and the shadow is applied before the background, so the
    // shadow sits beneath the filled rounded surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mtsShadow(
                elevation = shadowElevation,
                shape = shape
            )
            .background(
                color = LibraryTheme.colors.backgroundPrimaryElevated,
                shape = shape
            )
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 32dp spacers at the top and bottom act as the card's vertical padding.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontalPaddings),
            text = title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h3Wide,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        ImportantBookContentCardTablet(
            modifier = Modifier.padding(horizontalPaddings),
            data = content,
            loadingPainter = painter.invoke(content.imageUrl)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The text keeps its default start alignment inside the 460dp box, while the box itself is
        // centered.
        Text(
            modifier = Modifier.width(descriptionImportantBook),
            text = description,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
