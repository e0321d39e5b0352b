/*
 * Draws a condition line: a row of overlapping circular icons set as inline content before the
 * condition text, or grey placeholder shapes while data is loading. TransferConditionLayout makes
 * a one-line and a two-line version of the text. It measures the one-line version inside a
 * SubcomposeLayout and picks which version to show. ConditionLayout builds the annotated string
 * whose "imageId" slot is filled by ManyBookIncludeConditionImage, which stacks
 * BorderedIncludeCondition circles 22dp apart.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.toPx
import ru.telvolin.books.ui.ext.dpToSp
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun TransferConditionLayout(
    modifier: Modifier = Modifier,
    condition: ConditionUiData,
    delimetr: String = "\\n",
    isPlaceholder: Boolean = false,
    borderColor: Color = LibraryTheme.colors.backgroundModal,
) {
    // The default delimiter is the two characters backslash and n, not a newline. The one-line
    // text drops it, while the two-line text turns it into a real line break.
    val oneLineText = condition.text.asString().replace(delimetr, "").trimDoubleSpace()
    val twoLineText = condition.text.asString().replace(delimetr, "\n").trimDoubleSpace()
    val oneLineTextHeight = toPx(oneLineHeight)
    val tablet = isTablet()

    val inOneLineContent: @Composable () -> Unit = {
        ConditionLayout(condition.copy(text = UiText.DynamicText(oneLineText)), isPlaceholder, borderColor)
    }
    val inTwoLineContent: @Composable () -> Unit = {
        ConditionLayout(condition.copy(text = UiText.DynamicText(twoLineText)), isPlaceholder, borderColor)
    }
    SubcomposeLayout(modifier) { constraints ->
        val isInOneLine = isInOneLine(constraints, oneLineTextHeight, inOneLineContent) && tablet
        // This slot id differs from the trial's "splitLineId", so the measured trial and the shown
        // content are separate subcompositions within the same pass.
        val contentPlaceables = subcompose("firstLineId") {
            if (isInOneLine) inOneLineContent() else inTwoLineContent()
        }.map { it.measure(constraints) }
        // Every placeable is placed at the origin, so they overlap. The reported height is the sum
        // of their heights, and the width is always the full maxWidth.
        val contentHeight = contentPlaceables.sumOf { it.height }
        layout(constraints.maxWidth, contentHeight) {
            contentPlaceables.forEach { it.placeRelative(0, 0) }
        }
    }
}

@Composable
private fun ManyBookIncludeConditionImage(
    quantity: Int,
    borderWidth: Dp = 2.dp,
    conditionTypeUi: ConditionTypeUi,
    borderColor: Color = LibraryTheme.colors.backgroundModal,
) {
    // The first circle takes 28dp and each further circle adds 22dp, so 3 circles give 28 + 2 * 22
    // = 72dp. The quantity == 2 case gives 50, the same as the general formula.
    val width = when {
        quantity <= 0 -> 0
        quantity == 1 -> 28
        quantity == 2 -> 28 + 22
        else -> 28 + (quantity - 1) * 22
    }
    Box(
        modifier = Modifier
            .width(width.dp)
            .offset(x = -borderWidth, y = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Circle i starts at i * 22dp while each circle is 28dp wide, so neighbours overlap by 6dp
        // and later circles draw over earlier ones.
        repeat(quantity) {
            BorderedIncludeCondition(modifier = Modifier.offset(x = (it * 22).dp, y = 0.dp),
                ui = conditionTypeUi,
                borderWidth = borderWidth,
                borderColor = borderColor
            )
        }
    }
}

@Composable
private fun BorderedIncludeCondition(modifier: Modifier = Modifier, ui: ConditionTypeUi, imageSize: Dp = 24.dp, borderWidth: Dp = 2.dp, borderColor: Color = LibraryTheme.colors.backgroundModal,) {
    // A 28dp circle has its border drawn inside its own bounds, and the icon inside is picked by
    // ConditionTypeUi.
    Box(modifier = modifier
        .size(28.dp)
        .border(borderWidth, borderColor, CircleShape), contentAlignment = Alignment.CenterStart) {
        val painter = when (ui) {
            ConditionTypeUi.Book -> painterResource(id = R.drawable.ui_ic_payment_blue)
            ConditionTypeUi.Catalog -> painterResource(id = R.drawable.ui_ic_payment_gray)
        }
        // The 24dp image is shifted right by the border width: with the defaults, 2dp + 24dp
        // leaves 2dp before the circle's right edge.
        Image(painter = painter,
            contentDescription = "включает в себя",
            modifier = Modifier
                .size(imageSize)
                .offset(borderWidth, 0.dp)
        )
    }
}

@Composable
private fun ConditionLayout(
    data: ConditionUiData,
    isPlaceholder: Boolean = false,
    borderColor: Color = LibraryTheme.colors.backgroundModal,
) {
    val textString = buildAnnotatedString {
        appendInlineContent("imageId")
        append(data.text.asString())
    }

    // The width is 3dp more than the icon row in ManyBookIncludeConditionImage (31 vs 28, then +22
    // per circle), which leaves a gap before the text. For quantity 3 it is 75dp against a 72dp
    // row.
    val width = when {
        data.quantity <= 0 -> 0
        data.quantity == 1 -> 31
        else -> 31 + (data.quantity - 1) * 22
    }
    val context = getContext()
    // Placeholder takes text units, so the dp widths are converted with dpToSp. The 28dp height
    // matches the circle size.
    val textSizeSp = context.dpToSp(width.toFloat())
    val lineHeightSp = context.dpToSp(28f)
    val inlineContentMap = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(
                width = textSizeSp.sp,
                height = lineHeightSp.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            ManyBookIncludeConditionImage(data.quantity, borderColor = borderColor, conditionTypeUi = data.conditionTypeUi)
        }
    )


    // While loading, grey shapes stand in for the text: a 24dp circle, then a bar. Book conditions
    // get a second bar below it.
    if (isPlaceholder) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(
                    Modifier.defaultPlaceHolder(
                        visible = true,
                        shape = CircleShape,
                        width = 24.dp,
                        height = 24.dp,
                    )
                )
                Spacer(Modifier.width(3.dp))

                Spacer(
                    Modifier.defaultPlaceHolder(
                        visible = true,
                        width = byDevice(phone = 208.dp, tablet = 370.dp),
                        height = 24.dp,
                    )
                )
            }

            if (data.conditionTypeUi == ConditionTypeUi.Book) {
                Spacer(Modifier.height(6.dp))

                Spacer(
                    Modifier.defaultPlaceHolder(
                        visible = true,
                        width = byDevice(phone = 235.dp, tablet = 370.dp),
                        height = 24.dp,
                    )
                )
            }
        }
    } else {
        Text(
            text = textString,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp,
            inlineContent = inlineContentMap
        )
    }
}

/**
 * Subcomposes the candidate layout under its own slot and measures it with the parent's
 * constraints. It compares the summed height to the threshold, so text that wraps reports false.
 */
private fun SubcomposeMeasureScope.isInOneLine(
    constraints: Constraints,
    oneLineHeightPx: Int,
    layout: @Composable () -> Unit
): Boolean {
    val placeables = subcompose("splitLineId") { layout() }.map { it.measure(constraints) }
    val totalHeight = placeables.sumOf { it.height }
    return totalHeight <= oneLineHeightPx
}

/**
 * This is slightly above the 28dp inline icon height, so a single line holding the icons still
 * counts as one line.
 */
private val oneLineHeight: Dp = 30.dp

/**
 * This is a single pass over the string: a run of three spaces becomes two, and a run of four
 * becomes two.
 */
private fun String.trimDoubleSpace() = this.replace("  ", " ")
