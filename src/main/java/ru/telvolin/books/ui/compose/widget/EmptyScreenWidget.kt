/*
 * Draws a centered empty-state column: an image, an optional title, an optional body text and an
 * optional button slot. Both public composables delegate to the private CommonEmptyScreen. The
 * sort variant passes no title and no button, while EmptyScreenWidget fills the slot with a
 * PrimaryButton. The gaps between pieces depend on which optional texts are non-null.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun EmptySortScreenWidget(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String?,
) {
    CommonEmptyScreen(modifier, image, text)
}

@Composable
fun EmptyScreenWidget(
    modifier: Modifier = Modifier,
    image: Painter,
    titleText: String? = null,
    text: String?,
    btnText: String,
    isShowButton: Boolean = true,
    onClick: () -> Unit,
) {
    CommonEmptyScreen(modifier, image, text, titleText) {
        // When isShowButton is false the slot draws nothing, but the 32dp and 40dp spacers around
        // it in CommonEmptyScreen still take up space.
        if (isShowButton) {
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = btnText,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun CommonEmptyScreen(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String?,
    titleText: String? = null,
    buttonContent: @Composable (Modifier) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(20.dp))
        // In a Column, weight with fill = false lets the image shrink into whatever height the
        // spacers, texts and button leave over, without stretching past its own size.
        Image(
            painter = painter,
            modifier = Modifier.weight(1f, fill = false),
            contentDescription = "empty icon"
        )

        // A null title removes both the title and its 32dp spacer.
        titleText?.let {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                text = titleText,
                style = LibraryTheme.typography.h2Wide,
                textAlign = TextAlign.Center,
                color = LibraryTheme.colors.textPrimary
            )
        }

        text?.let {
            // With a title, the body sits 16dp below it. Without one, the body sits 32dp below the
            // image, which is the same gap a title would get.
            Spacer(modifier = Modifier.height(if (titleText == null) 32.dp else 16.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                text = text,
                style = LibraryTheme.typography.p3RegularComp,
                textAlign = TextAlign.Center,
                color = LibraryTheme.colors.textPrimary
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The button slot receives a full-width modifier with 20dp side padding, matching the
        // texts.
        buttonContent(Modifier.fillMaxWidth().padding(horizontal = 20.dp))

        Spacer(modifier = Modifier.height(40.dp))
    }
}
