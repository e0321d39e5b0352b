/*
 * Lays out a card's buttons in rows, putting two buttons on one row when the first label fits in
 * two thirds of the width and the next label fits in one third, and otherwise giving a button a
 * row of its own. It subcomposes twice: first plain Text copies of the labels, only to measure
 * their widths, then the real buttons, each measured with constraints chosen by that row decision.
 * The decisions are stored in buttonParams and looked up by button index, so both slots are
 * expected to yield one measurable per button in the same order. Placement walks the buttons in
 * order, moving right after a first-in-row button and down after any button that ends a row.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.core.utils.parseColor
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun MultiButtonsLayout(
    modifier: Modifier = Modifier,
    commonMultiCardApi: CommonMultiCardApi,
    element: MultiBaseCardUiEntity,
    buttons: List<BaseButtonUiEntity>,
    elementPadding: Dp
) {
    val textTertiary = LibraryTheme.colors.textTertiary
    val p3MediumStyle = LibraryTheme.typography.p3MediumComp
    // The first button of a pair may take two thirds of the available width minus half the
    // padding, in whole pixels. For example, with maxWidth 900 px and 16 px padding the limit is
    // 600 - 8 = 592. The limit is clamped at 0, and the minimums are reset so the button may be
    // narrower.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val fullWidthConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = (
                constraints.maxWidth *
                    (2f / 3f) -
                    elementPadding.roundToPx().div(2)
                ).roundToInt().coerceAtLeast(0),
            minHeight = 0
        )
        // The second button of a pair gets the remaining third minus half the padding: with 900 px
        // and 16 px padding that is 300 - 8 = 292. The two limits plus the full padding add up to
        // the whole width.
        val secondWidthConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = (
                constraints.maxWidth *
                    (1f / 3f) -
                    elementPadding.roundToPx().div(2)
                ).roundToInt().coerceAtLeast(0),
            minHeight = 0
        )
        // Button texts are measured first to decide which buttons can share a line
        val textLayout = subcompose("TEXT_SLOT_ID") {
            buttons.forEach {
                Text(
                    text = it.text.asString(),
                    color = textTertiary,
                    textAlign = TextAlign.Center,
                    style = p3MediumStyle,
                )
            }
        }
        // Only the minimums are dropped, so each width is the label's natural width, capped at the
        // full available width.
        val textPlaceables = textLayout.map {
            it.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }
        val buttonParams: MutableList<ButtonWidthParam> = mutableListOf()
        var i = 0
        while (i <= buttons.lastIndex) {
            val firstWidth = textPlaceables.getOrNull(i)?.width
            val secondWidth = textPlaceables.getOrNull(i + 1)?.width
            // These are the same thresholds as the pair constraints, compared unrounded. With 900
            // px and 16 px padding, widths 400 and 250 make a pair. A first width of 600 makes
            // that button sit alone. A second width of 300 also makes the first button sit alone,
            // and that second button is then tested as the first of the next row. The last button
            // has no neighbour, so it always sits alone.
            if (firstWidth != null) {
                if (firstWidth >= (constraints.maxWidth * (2f / 3f) - elementPadding.roundToPx().div(2))) {
                    buttonParams.add(ButtonWidthParam.IS_ONE_IN_LINE)
                    i++
                } else if (
                    secondWidth != null &&
                    secondWidth <= (constraints.maxWidth * (1f / 3f) - elementPadding.roundToPx().div(2))
                ) {
                    buttonParams.add(ButtonWidthParam.IS_FIRST_IN_LINE)
                    buttonParams.add(ButtonWidthParam.IS_SECOND_IN_LINE)
                    i += 2
                } else {
                    buttonParams.add(ButtonWidthParam.IS_ONE_IN_LINE)
                    i++
                }
            }
        }

        // The real buttons are composed only after the row decisions exist, because those
        // decisions pick each button's measuring constraints.
        val buttonLayout = subcompose("BUTTON_SLOT_ID") {
            val isDark = LibraryTheme.colors.isDark
            val textInverted = LibraryTheme.colors.textInverted
            val controlSecondaryActive = LibraryTheme.colors.controlSecondaryActive

            buttons.forEach {
                // Colors are recomputed when the theme or the button style changes. When parseColor
                // returns null, the theme color is used instead.
                val textColor = remember(isDark, it.style) {
                    (if (isDark) it.style.dark.textColor else it.style.light.textColor).parseColor()
                        ?.let { color -> Color(color.toInt()) } ?: textInverted
                }

                val backgroundColor = remember(isDark, it.style) {
                    (if (isDark) it.style.dark.backgroundColor else it.style.light.backgroundColor).parseColor()
                        ?.let { color -> Color(color.toInt()) } ?: controlSecondaryActive
                }

                val text = it.text.asString()
                MtsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    textColor = textColor,
                    color = backgroundColor,
                    onClick = {
                        commonMultiCardApi.onMultiButtonClick(
                            element.id,
                            it.action,
                            text,
                            false,
                            false,
                            it.actionData?.price
                        )
                    },
                    onDisabledClick = {},
                    heightState = HeightState.Medium,
                    enable = !it.isLoading,
                    placeholder = false,
                    isLoading = it.isLoading
                ) {}
            }
        }

        // Each placeable keeps its decision so placement can follow the same rows. A lone button
        // gets the full max width, and fillMaxWidth stretches it across the row.
        val buttonPlaceables: List<Pair<ButtonWidthParam, Placeable>> =
            buttonLayout.mapIndexed { index, measurable ->
                val widthParam = buttonParams[index]
                return@mapIndexed widthParam to
                    when (widthParam) {
                        ButtonWidthParam.IS_FIRST_IN_LINE ->
                            measurable.measure(fullWidthConstraints)

                        ButtonWidthParam.IS_ONE_IN_LINE ->
                            measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))

                        ButtonWidthParam.IS_SECOND_IN_LINE ->
                            measurable.measure(secondWidthConstraints)
                    }
            }
        // The height counts rows, not buttons: second-in-row buttons are skipped because they
        // share the first's row. Each row adds its height plus padding, and one padding is removed
        // at the end. Two rows of 48 px with 16 px padding give 48+16+48+16-16 = 112. With no
        // buttons the -16 is clamped to 0.
        val totalHeight = buttonPlaceables.filterNot { it.first == ButtonWidthParam.IS_SECOND_IN_LINE }
            .sumOf { it.second.height + elementPadding.roundToPx() }
            .minus(elementPadding.roundToPx())
            .coerceAtLeast(0)
        layout(constraints.minWidth, totalHeight) {
            var widthOffset = 0
            var heightOffset = 0
            buttonPlaceables.forEach { pair ->
                when (pair.first) {
                    // The row stays open and the next button starts after this one's width plus
                    // padding, for example at x = 592 + 16 = 608.
                    ButtonWidthParam.IS_FIRST_IN_LINE -> {
                        pair.second.placeRelative(widthOffset, heightOffset)
                        widthOffset += pair.second.width + elementPadding.roundToPx()
                    }

                    ButtonWidthParam.IS_ONE_IN_LINE -> {
                        pair.second.placeRelative(widthOffset, heightOffset)
                        heightOffset += pair.second.height + elementPadding.roundToPx()
                        widthOffset = 0
                    }

                    // The pair's row ends here, so the vertical advance uses the second button's
                    // height, not the first's.
                    ButtonWidthParam.IS_SECOND_IN_LINE -> {
                        pair.second.placeRelative(widthOffset, heightOffset)
                        heightOffset += pair.second.height + elementPadding.roundToPx()
                        widthOffset = 0
                    }
                }
            }
        }
    }
}
