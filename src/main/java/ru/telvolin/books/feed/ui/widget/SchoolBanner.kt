/*
 * Renders a tappable promo card with a weighted text column on the left and a fixed-size image on
 * the right, both aligned to the bottom of the row. Colors come from the optional themes. When
 * themes is null, each color falls back to a LibraryTheme color. The trial badge swaps the text
 * and background colors so it stands out as an inverted chip. The image painter is fetched by
 * banner id through the caller's composable loader, and it drives both the drawn image and whether
 * a placeholder is shown.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.skins.SchoolBannerThemesUI
import ru.telvolin.books.feed.entity.skins.toBackgroundColor
import ru.telvolin.books.feed.entity.skins.toTextColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Image size is used both for the Image's size and for the placeholder, so the two cover the same
 * 90x80 dp area.
 */
private val imageWidth = 90.dp
private val imageHeight = 80.dp

@Composable
fun SchoolBanner(
    bannerId: Int,
    title: String,
    description: String,
    trialText: String,
    loadPainter: @Composable (Int) -> LoadingPainter,
    themes: SchoolBannerThemesUI?,
    modifier: Modifier = Modifier,
    cornerShape: RoundedCornerShape = RoundedCornerShape(24.dp),
    onClick: () -> Unit = {},
) {
    // The loader is composable, so it is called during composition; the returned painter and its
    // isNeedPlaceholder() both feed the Image at the end of the row.
    val painter = loadPainter(bannerId)
    // Both of these are null when themes is null, so every use below needs its own LibraryTheme
    // fallback.
    val textColor = themes?.toTextColor()
    val backgroundColor = themes?.toBackgroundColor()
    Box(
        modifier = modifier
            .clipBackground(
                color = backgroundColor ?: LibraryTheme.colors.backgroundSecondary,
                shape = cornerShape,
            )
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 12.dp, top = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the text column only the width left after the 90 dp image, so long
            // titles wrap instead of pushing the image out.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The badge appears only when trialText has a non-whitespace character; for empty
                // or blank text it is skipped, but the 14 dp spacer below still follows.
                if (!trialText.isBlank()) {
                    // Colors are inverted here: the chip fill uses the theme's text color and the
                    // label uses its background color, so white-on-blue card text gives a white
                    // chip with blue text.
                    Text(
                        text = trialText,
                        modifier = Modifier
                            .background(
                                color = textColor ?: LibraryTheme.colors.accentPositive,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = backgroundColor ?: LibraryTheme.colors.textInverted,
                        style = LibraryTheme.typography.p4MediumComp,
                        textAlign = TextAlign.Center,
                    )
                }
                // The title and description share one color, so a theme recolors them together.
                val color = textColor ?: LibraryTheme.colors.textHeadline
                Spacer(Modifier.size(14.dp))
                Text(
                    text = title,
                    color = color,
                    style = LibraryTheme.typography.h3Wide,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    text = description,
                    color = color,
                    style = LibraryTheme.typography.p4RegularComp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The modifier order matters: size fixes 90x80 dp first, the placeholder covers that
            // whole area, and the bottom padding then lifts the picture 8 dp inside it; BottomEnd
            // keeps the picture at the lower right.
            Image(
                painter = painter.painter,
                contentDescription = null,
                modifier = Modifier
                    .size(imageWidth, imageHeight)
                    .defaultPlaceHolder(
                        painter.isNeedPlaceholder(),
                        RoundedCornerShape(16.dp),
                        imageWidth,
                        imageHeight,
                    )
                    .padding(bottom = 8.dp),
                alignment = Alignment.BottomEnd,
            )
        }
    }
}
