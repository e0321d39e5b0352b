/*
 * Draws a horizontal row of filter chips, or a placeholder row while there is nothing to show yet.
 * In the normal branch, each ChipFlowItem in data.list becomes one LazyRow item. The item's colors
 * depend on isSelected, its text is the name followed by the count, and a click runs the item's
 * onClick. On phones, spacer items at both ends pad the edges; on tablets those items are empty.
 * One rounded shape is shared by the placeholders, the chip's click area and the chip's
 * background.
 */
package ru.telvolin.books.search.widget.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.ext.isTablet

/**
 * Виджет с чипами по нескольку в строке.
 *
 * @param modifier параметры верстки
 * @param data чипы для отображения
 * @param isPlaceHolder true, если показывать плейсхолдер
 */
@Composable
internal fun ChipFlowWidget(
    modifier: Modifier = Modifier,
    data: ChipFlowData? = null,
    isPlaceHolder: Boolean = false
) {
    val shape = RoundedCornerShape(6.dp)
    // isTablet() is read once here so the leading and trailing spacers always agree.
    val isTablet = isTablet()

    if (isPlaceHolder) {
        Row(
            modifier = modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The placeholder always draws eight 92x32 dp boxes, whatever data holds.
            repeat(8) {
                Box(
                    modifier = Modifier
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, shape)
                        .size(width = 92.dp, height = 32.dp)
                )
            }
        }
    } else {
        LazyRow(
            modifier = modifier.background(LibraryTheme.colors.backgroundPrimary),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This item is emitted even on tablets, where it is empty; spacedBy still puts 12 dp
            // after it, so the first chip starts 12 dp in on tablets and 8 + 12 = 20 dp in on
            // phones.
            item {
                if (!isTablet) {
                    Spacer(modifier = Modifier.width(8.dp)) // Padding left
                }
            }
            // If data or its list is null, only the two edge items remain and no chip is shown.
            // Items have no keys, so they are matched by position.
            data?.list?.forEach { item ->
                item {
                    // A selected chip gets inverted text on the secondary active background; an
                    // unselected chip gets primary text on the tertiary background.
                    val textColor = if (item.isSelected) {
                        LibraryTheme.colors.textInverted
                    } else {
                        LibraryTheme.colors.textPrimary
                    }
                    val backgroundColor = if (item.isSelected) {
                        LibraryTheme.colors.controlSecondaryActive
                    } else {
                        LibraryTheme.colors.controlTertiaryActive
                    }
                    // The click modifier gets the same shape as the chip background, so both use
                    // the same 6 dp rounded outline.
                    val chipModifier = Modifier.clickableClip(
                        shape = shape,
                        onClick = item.onClick
                    )
                    // Текст для чипа с цветом для счетчика
                    val description = buildAnnotatedString {
                        append(item.name)
                        append(" ")
                        // Only the count gets the tertiary color: a name "Fantasy" with count 12
                        // gives "Fantasy 12" with just "12" styled.
                        withStyle(style = SpanStyle(color = LibraryTheme.colors.textTertiary)) {
                            append(item.count.toString())
                        }
                    }

                    ChipWidget(
                        modifier = chipModifier,
                        text = description,
                        color = textColor,
                        style = LibraryTheme.typography.p4MediumComp,
                        background = backgroundColor,
                        paddingVertical = 12.dp,
                        paddingHorizontal = 8.dp,
                        shape = shape
                    )
                }
            }
            // This item mirrors the leading spacer, so phone rows end with 20 dp after the last
            // chip.
            item {
                if (!isTablet) {
                    Spacer(modifier = Modifier.width(8.dp)) // Padding right
                }
            }
        }
    }
}
