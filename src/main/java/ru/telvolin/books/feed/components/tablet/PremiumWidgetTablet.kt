/*
 * Draws a tablet-sized premium banner as a rounded card with an image pinned to its bottom-right
 * corner and a centered column of title, two descriptions and a button. Every color comes from the
 * optional skin and falls back to a theme color when skins is null. Box draws its children in
 * order, so the column paints over the image.
 */
package ru.telvolin.books.feed.components.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.R
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.entity.skins.toThirdColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
public fun PremiumWidgetTablet(
    modifier: Modifier = Modifier,
    title: String,
    description1: String,
    description2: String,
    buttonText: String,
    skins: PremiumBannerSkinsUI? = null,
    onClick: () -> Unit = {},
) {
    // The same shape is used for the card background and for clipping the image, so the image's
    // corners follow the card's rounded corners.
    val shape = RoundedCornerShape(24.dp)
    // The card's height wraps its tallest child, either the 200dp image or the column. Both
    // children set their own align, so contentAlignment does not apply to them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = skins?.toSecondColor() ?: LibraryTheme.colors.backgroundSecondary,
                shape = shape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // With a fixed 200dp height, Crop and BottomEnd alignment, the image keeps its
        // bottom-right part when it has to be cut.
        Image(
            modifier = Modifier
                .height(200.dp)
                .align(Alignment.BottomEnd)
                .clip(shape),
            contentScale = ContentScale.Crop,
            painter = painterResource(R.drawable.feed_ic_premium_banner),
            alignment = Alignment.BottomEnd,
            contentDescription = "",
        )
        // The column takes 80% of the card's width and is centered in the card.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed spacing in the column adds up to 32+12+16+20+32 = 112dp, plus the heights of
            // the texts and the button.
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = title,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h4Wide,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = description1,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This text uses the same color fallback as description1 but a medium-weight style
            // instead of a regular one.
            Text(
                text = description2,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button asks for a fixed 400dp width that is not tied to the card width. It is
            // filled with the third skin color, or controlSecondaryActive when there is no skin.
            MtsButton(
                modifier = Modifier.width(400.dp),
                text = buttonText,
                textColor = skins?.toSecondColor() ?: LibraryTheme.colors.textInverted,
                color = skins?.toThirdColor() ?: LibraryTheme.colors.controlSecondaryActive,
                onClick = onClick,
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
