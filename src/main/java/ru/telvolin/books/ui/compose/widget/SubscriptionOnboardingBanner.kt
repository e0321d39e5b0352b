/*
 * Draws two 80dp rounded banners. The first has four caption words that light up one at a time in
 * an endless color cycle, and the second has static centered text over an image.
 * SubscriptionOnboardingBanner reads five colors from an OnBoardingTextColors and keeps one
 * Animatable per word. A LaunchedEffect loop drives those Animatables, and each Text reads its own
 * Animatable's value, so the words recolor as the loop advances. The isIvanKupalaSpecial flag
 * picks both the default color set and the background image. Taps go to onBannerClick for the body
 * and onCloseClick for the cross icon, while BannerKupala has no callbacks and no animation.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The default for textColors is chosen from isIvanKupalaSpecial because it is declared after that
 * flag. If a caller passes textColors explicitly, the text colors no longer follow the flag, but
 * the background image still does.
 */
@Composable
public fun SubscriptionOnboardingBanner(
    modifier: Modifier = Modifier,
    isIvanKupalaSpecial: Boolean = false,
    textColors: OnBoardingTextColors = if (isIvanKupalaSpecial) IvanKupalSpecialColors() else DefaultBannerColors(),
    onCloseClick: () -> Unit,
    onBannerClick: () -> Unit
) {

    // These colors are read on every composition. The animation loop below, however, keeps the
    // values it captured when it started.
    val defaultColor = textColors.defaultColor()
    val firstColor = textColors.firstColor()
    val secondColor = textColors.secondColor()
    val thirdColor = textColors.thirdColor()
    val fourthColor = textColors.fourthColor()

    // Each Animatable starts at defaultColor and survives recomposition because of remember. Later
    // changes to defaultColor do not reset it.
    val firstColorAnimatable = remember { Animatable(defaultColor) }
    val secondColorAnimatable = remember { Animatable(defaultColor) }
    val thirdColorAnimatable = remember { Animatable(defaultColor) }
    val fourthColorAnimatable = remember { Animatable(defaultColor) }

    // Keyed on Unit, this effect starts once when the banner enters composition. Leaving
    // composition cancels the coroutine and ends the otherwise infinite loop.
    LaunchedEffect(key1 = Unit) {
        // Each animateTo suspends until that animation finishes, so the steps run strictly in
        // sequence and at most one word is away from defaultColor at any time. One full pass takes
        // 4 × 400 ms of holds plus the time of eight color animations.
        while (true) {
            // On the first pass the fourth word is already at defaultColor, so this step has
            // nothing to do. On every later pass it clears the highlight left by the last step of
            // the previous pass.
            fourthColorAnimatable.animateTo(defaultColor)
            firstColorAnimatable.animateTo(firstColor)
            delay(400)
            firstColorAnimatable.animateTo(defaultColor)
            secondColorAnimatable.animateTo(secondColor)
            delay(400)
            secondColorAnimatable.animateTo(defaultColor)
            thirdColorAnimatable.animateTo(thirdColor)
            delay(400)
            thirdColorAnimatable.animateTo(defaultColor)
            fourthColorAnimatable.animateTo(fourthColor)
            delay(400)
        }
    }
    // The solid color sits under the background image, and clickable makes the whole banner area
    // call onBannerClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color(0xFF1B28A4), RoundedCornerShape(24.dp))
            .clickable(onClick = onBannerClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The special image is cropped to fill the box, while the default image below is stretched
        // to fill it with FillBounds.
        if (isIvanKupalaSpecial) {
            Image(
                painter = painterResource(R.drawable.ivan_kupala_banner_type_1),
                contentDescription = "",
                modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(24.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(R.drawable.subscription_onboarding_background_banner_image),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(24.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds
            )
        }

        // The close icon is 32dp with 8dp padding from the top and end corner, drawn at 0.75 scale
        // and tinted greyscale0. It is declared after the background image, so it draws on top of
        // it.
        Image(
            modifier = Modifier
                .padding(end = 8.dp, top = 8.dp)
                .size(32.dp)
                .clickable {}
                .scale(0.75f)
                .align(Alignment.TopEnd)

                .clickable(onClick = onCloseClick),
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0)
        )

        // The text block is declared last, so it draws above both images. It is centered
        // vertically with a 22dp start inset and holds two rows of two words.
        Column(
            Modifier
                .fillMaxSize()
                .padding(start = 22.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With maxLines = 1 and Ellipsis, a long localized string is cut short instead of
                // wrapping, so the banner keeps its fixed 80dp height.
                Text(
                    text = stringResource(R.string.ui_subscriptions_onboarding_banner_first_text),
                    color = firstColorAnimatable.value,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.h4Wide
                )
                // This gives a 6dp gap between the two words of a row. The same gap is used in the
                // second row.
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.ui_subscriptions_onboarding_banner_second_text),
                    color = secondColorAnimatable.value,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.h4Wide
                )
            }
            // The second row shows the third and fourth words, which are the last two steps of
            // each animation pass.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.ui_subscriptions_onboarding_banner_third_text),
                    color = thirdColorAnimatable.value,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.h4Wide
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.ui_subscriptions_onboarding_banner_fourth_text),
                    color = fourthColorAnimatable.value,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.h4Wide
                )
            }
        }
    }
}

/**
 * BannerKupala clips the box itself to the rounded shape, since it has no background color or
 * click handling.
 */
@Composable
public fun BannerKupala(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ivan_kupala_banner_type_2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(24.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // The text is centered over the cropped image, and zIndex 1f keeps it above the image
        // whatever order the children are declared in.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(1f),
            text = stringResource(R.string.ui_ivan_kupala_banner_text),
            color = LibraryTheme.colors.greyscale0,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Wide
        )
    }
}
