/*
 * Renders tablet empty-state screens. Two internal entry points pass an image, optional title and
 * body text, and for the general variant an optional primary button, into one shared column that
 * centres everything. The sort variant passes no button slot, so the shared default draws nothing
 * there and only the spacers remain. The button slot receives a 400dp width modifier so the button
 * lines up with the text blocks.
 */
package ru.telvolin.books.favorites.widgets.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun EmptySortScreenWidgetTablet(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String?
) {
    CommonEmptyScreenTablet(
        modifier = modifier,
        painter = image,
        text = text
    )
}

@Composable
internal fun EmptyScreenWidgetTablet(
    modifier: Modifier = Modifier,
    image: Painter,
    titleText: String? = null,
    text: String?,
    btnText: String,
    isShowButton: Boolean = true,
    onClick: () -> Unit
) {
    CommonEmptyScreenTablet(
        modifier = modifier,
        painter = image,
        titleText = titleText,
        text = text,
        buttonContent = { buttonModifier ->
            if (isShowButton) {
                PrimaryButton(buttonModifier, btnText, onClick)
            }
        }
    )
}

@Composable
private fun CommonEmptyScreenTablet(
    modifier: Modifier = Modifier,
    painter: Painter,
    titleText: String? = null,
    text: String?,
    buttonContent: @Composable (Modifier) -> Unit = { }
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column centres its content vertically, so this 20dp top spacer and the 40dp bottom
        // one keep a margin even when the content fills the height.
        Spacer(Modifier.height(20.dp))
        Image(
            painter = painter,
            contentDescription = "empty icon",
            modifier = Modifier.weight(weight = 1f, fill = false)
        )

        titleText?.let {
            Spacer(Modifier.height(32.dp))
            Text(
                text = titleText,
                modifier = Modifier
                    .width(width = 400.dp)
                    .padding(horizontal = 20.dp),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h2Wide
            )
        }

        text?.let {
            // The body sits 32dp under the image when there is no title and 16dp under the title
            // otherwise; with both texts set, the order is image, 32dp, title, 16dp, body.
            Spacer(Modifier.height(if (titleText == null) 32.dp else 16.dp))
            Text(
                text = text,
                modifier = Modifier
                    .width(width = 400.dp)
                    .padding(horizontal = 20.dp),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp
            )
        }

        Spacer(Modifier.height(32.dp))
        buttonContent(Modifier.width(400.dp))
        Spacer(Modifier.height(40.dp))
    }
}

@Preview
@Composable
private fun EmptyScreenWidgetTabletPreview() {
    MaterialTheme {
        // No titleText is passed here, so the preview shows the 32dp untitled spacing with the
        // button shown by default.
        EmptyScreenWidgetTablet(
            image = painterResource(R.drawable.favorite_ic_wish_screen),
            text = LoremIpsum(20).values.first(),
            btnText = stringResource(UiR.string.enter_btn_text),
            onClick = {}
        )
    }
}
