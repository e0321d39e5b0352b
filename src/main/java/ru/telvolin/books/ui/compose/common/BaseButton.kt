/*
 * Builds four full-width button variants of a caller-given height, each by passing a modifier, a
 * click callback and a content lambda to ButtonAnimation. The caller's modifier comes first, and
 * fillMaxWidth and height are appended after it. Two variants draw a centered row on a rounded
 * colored background with an optional icon before the text, and one of these animates text
 * changes. The placeholder and loader variants pass an empty click handler.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * The inner row fills the space that ButtonAnimation gives it, and the background is clipped to
 * 8dp rounded corners.
 */
@Composable
fun BaseButton(
    text: String,
    textColor: Color,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp,
    style: TextStyle,
    icon: @Composable RowScope.() -> Unit = {}
) = ButtonAnimation(
    modifier = modifier
        .fillMaxWidth()
        .height(height),
    onClick = onClick,
    content = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clipBackground(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon runs in the outer row's RowScope, so it is laid out left of the text. The
            // default empty lambda draws nothing, which leaves only the text centered.
            icon()
            // Arrangement.Center centers the icon and text together as one group. TextAlign.Center
            // only affects lines inside the Text's own width.
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
)

/**
 * The visible flag is handed straight to defaultPlaceHolder. Its corners use 6dp, not the 8dp of
 * the text buttons.
 */
@Composable
fun BasePlaceHolderButton(
    modifier: Modifier = Modifier,
    height: Dp,
    visible: Boolean = true,
) = ButtonAnimation(
    modifier = modifier
        .fillMaxWidth()
        .height(height),
    onClick = {},
    content = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .defaultPlaceHolder(
                    visible = visible,
                    shape = RoundedCornerShape(6.dp)
                )
        )
    }
)

/**
 * The content is only BaseLoader, with no color or text parameters.
 */
@Composable
fun BaseLoaderButton(
    modifier: Modifier = Modifier,
    height: Dp,
) = ButtonAnimation(
    modifier = modifier
        .fillMaxWidth()
        .height(height),
    onClick = {},
    content = { BaseLoader() },
)

/**
 * By default the new text slides in from one full height above (for 48px content it moves from
 * y=-48 to 0). The old text fades out while sliding down by its full height.
 */
@Composable
fun BaseButtonWithAnimatedText(
    text: String,
    textColor: Color,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp,
    style: TextStyle,
    transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = {
        slideInVertically { -it }.togetherWith(fadeOut() + slideOutVertically { it })
    },
    icon: @Composable RowScope.() -> Unit = {}
) = ButtonAnimation(
    modifier = modifier
        .fillMaxWidth()
        .height(height),
    onClick = onClick,
    content = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clipBackground(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A transition runs only when the text string changes. The icon sits inside the
            // animated content, so it slides with the text.
            AnimatedContent(
                targetState = text,
                transitionSpec = transitionSpec,
            ) { text ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                // the icon is drawn in the scope of the inner row, beside the text
                icon()
                // This uses the lambda's text, which shadows the parameter, so the outgoing and
                // incoming strings each keep their own value during the transition.
                Text(
                    text = text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = style
                )
                }
            }
        }
    }
)
