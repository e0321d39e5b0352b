/*
 * Draws the profile subscription banner in three states: regular, trial and a loading placeholder.
 * SubscriptionBanner picks the background and image tint for each state, lays a decorative image
 * behind the content and hands the text, book counter and button to BannerBody. BannerBody reports
 * its measured height through a remembered callback into shared state, so the image is resized to
 * the body on the next recomposition. In the placeholder state the image is skipped, and the
 * title, description and button are shown as placeholder blocks.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.entity.ui.ClientSubscriptionUiEntity
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.context
import ru.telvolin.books.ui.ext.convertPixelsToDp

/**
 * RGB constants for the regular banner and the counter text; the banner gets 24dp corners and
 * placeholder blocks get 8dp.
 */
private val darkBlue = Color(58,71,189)
private val whiteBottomText = Color(255,255,255)
private val savoyBlueLight = Color(90,103,221)
private val shape = RoundedCornerShape(24.dp)
private val placeHolderShape = RoundedCornerShape(8.dp)
private val topTextColor = Color(250,250,250)

@Composable
fun SubscriptionBanner(
    modifier: Modifier = Modifier,
    state: ClientSubscriptionUiEntity.Banner
) {
    // The first value fills the banner and the second tints the image. In the placeholder state
    // both are backgroundSecondary, and the image is not drawn.
    val (backgroundColor,
        buttonTextColor) =
        when (state) {
            is ClientSubscriptionUiEntity.Banner.Regular -> savoyBlueLight to darkBlue
            is ClientSubscriptionUiEntity.Banner.Trial -> LibraryTheme.colors.backgroundSPCuteGreen to LibraryTheme.colors.backgroundSPSunnyOrange
            is ClientSubscriptionUiEntity.Banner.PlaceHolder ->
                LibraryTheme.colors.backgroundSecondary to  LibraryTheme.colors.backgroundSecondary
        }

    // Height of the banner body in pixels, used to size the background image
    val rectSize = remember { mutableStateOf(0) }

    // Remembered so BannerBody gets the same lambda instance on every recomposition. Writing the
    // body height in pixels into rectSize triggers a recomposition with the new image height.
    val onSizeChanged: (IntSize) -> Unit = remember {
        {
            rectSize.value = it.height
        }
    }

    // The height is 0 until the body is measured, so the image is 40dp tall on the first frame.
    // The extra 40dp matches the body's 20dp padding on top and bottom, because the body measures
    // its size inside that padding. For example, a body converted to 200dp gives a 240dp image,
    // the full banner height.
    val rectHeight = context.convertPixelsToDp(rectSize.value.toFloat()).dp
    val boxHeight = rectHeight + 40.dp

    Box(
        modifier = modifier
            .clipBackground(
                color = backgroundColor,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (!state.isBannerPlaceHolder) {
            // Pushed 40dp past the right edge and cropped, so part of the image falls outside the
            // banner; clip(shape) rounds its own corners.
            Image(
                modifier = Modifier
                    .clip(shape)
                    .align(Alignment.CenterEnd)
                    .offset(x = 40.dp)
                    .height(boxHeight),
                painter = painterResource(id = R.drawable.profile_subscriptions_banner_image),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                colorFilter = ColorFilter.tint(buttonTextColor)
            )
        }
        // The button text takes the banner background color, not the image tint.
        BannerBody(
            modifier = Modifier.padding(20.dp),
            state = state,
            buttonTextColor = backgroundColor,
            onSizeChanged = onSizeChanged
        )
    }
}

@Composable
private fun BannerBody(
    modifier: Modifier = Modifier,
    state: ClientSubscriptionUiEntity.Banner,
    buttonTextColor: Color,
    onSizeChanged: (IntSize) -> Unit
) {
    // Colors for the book counter's image background and icon. Regular and Trial swap
    // spSavoyBlueConstant and greyscale0.
    val (headerBodyBgColor, headerBodyTextColor) =
        when (state) {
            is ClientSubscriptionUiEntity.Banner.PlaceHolder -> LibraryTheme.colors.greyscale0 to LibraryTheme.colors.greyscale0
            is ClientSubscriptionUiEntity.Banner.Regular -> LibraryTheme.colors.spSavoyBlueConstant to LibraryTheme.colors.greyscale0
            is ClientSubscriptionUiEntity.Banner.Trial -> LibraryTheme.colors.greyscale0 to LibraryTheme.colors.spSavoyBlueConstant
        }

    Column(
        modifier = modifier.onSizeChanged(onSizeChanged),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, a 44dp full-width placeholder block takes the place of the title text.
        if (state.isBannerPlaceHolder) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(
                        visible = state.isBannerPlaceHolder,
                        shape = placeHolderShape,
                        height = 44.dp
                    )
            )
        } else {
            Text(
                modifier = Modifier.fillMaxWidth(0.85f),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.h4Wide,
                text = state.title.asString()
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        val bannerPlaceHolderCondition = state.isBannerPlaceHolder
        // Always composed. In the placeholder state the modifier covers it with a 44dp placeholder
        // block while it still holds state.description.
        Text(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .defaultPlaceHolder(
                    visible = bannerPlaceHolderCondition,
                    shape = placeHolderShape,
                    height = 44.dp
                ),
            color = LibraryTheme.colors.greyscale0,
            style = LibraryTheme.typography.p4RegularComp,
            text = state.description.asString()
        )

        // The gap is added only when the counter is visible, so a hidden counter leaves no extra
        // 8dp.
        if (state.availableBookState.isVisible()) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        AvailableBooksWidget(
            state = state.availableBookState,
            imageBackgroundColor = headerBodyBgColor,
            iconTintColor = headerBodyTextColor,
            topTextColor = topTextColor,
            bottomTextColor = whiteBottomText,
            backgroundColor = LibraryTheme.colors.greyscale0.copy(alpha = 0.2f)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Filled with greyscale0, with its click delegated to the state. In the placeholder state
        // it is drawn as a 44dp placeholder block.
        MtsButton(
            modifier = Modifier
                .fillMaxWidth()
                .defaultPlaceHolder(
                    visible = state.isBannerPlaceHolder,
                    shape = placeHolderShape,
                    height = 44.dp
                ),
            text = state.buttonsText.asString(),
            textColor = buttonTextColor,
            color = LibraryTheme.colors.greyscale0,
            onClick = state.onButtonClick,
        )
    }
}
