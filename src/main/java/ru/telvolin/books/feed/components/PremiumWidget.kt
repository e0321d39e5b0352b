/*
 * Draws a rounded promotional banner: a decorative picture pinned to the bottom-right corner, with
 * a centred column of title, two description lines and a button laid over it. Each colour comes
 * from the optional skin when one is given and otherwise falls back to a theme colour. Clicks go
 * only through the button's onClick callback.
 */
package ru.telvolin.books.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
fun PremiumWidget(
    modifier: Modifier = Modifier,
    title: String,
    description1: String,
    description2: String,
    buttonText: String,
    skins: PremiumBannerSkinsUI?,
    onClick: () -> Unit = {}
) {
    // One shape serves both the background and the image clip, so the picture's corners follow the
    // banner's 24dp rounding.
    val shape = RoundedCornerShape(24.dp)
    // The skin's second colour is also used for the button text below. With a skin, the button
    // label therefore matches the banner background.
    val bgColor = skins?.toSecondColor() ?: LibraryTheme.colors.backgroundSecondary
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor, shape = shape),
    ) {
        // The image comes before the Column inside the Box, so it is drawn underneath the text. It
        // is fixed at 280dp high and cropped from its bottom-end edge. The empty
        // contentDescription gives it no spoken label.
        Image(
            painter = painterResource(id = R.drawable.feed_ic_premium_banner),
            modifier = Modifier
                .height(280.dp)
                .align(Alignment.BottomEnd)
                .clip(shape),
            contentDescription = "",
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Crop
        )
        // The Box takes its height from its children, so the banner is as tall as the larger of
        // the 280dp image and this column.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(20.dp))
            // With a skin, all three texts use its first colour. Without one, the title falls back
            // to the headline colour and the descriptions to the primary text colour.
            Text(
                text = title,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Wide
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = description1,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = description2,
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4MediumComp
            )
            Spacer(Modifier.height(20.dp))
            MtsButton(
                text = buttonText,
                onClick = onClick,
                textColor = skins?.toSecondColor() ?: LibraryTheme.colors.textInverted,
                color = skins?.toThirdColor() ?: LibraryTheme.colors.controlSecondaryActive,
            )
            // This bottom spacer matches the 20dp top spacer, so the content gets equal padding
            // above and below.
            Spacer(Modifier.height(20.dp))
        }
    }
}
