/*
 * Shows a text collapsed to a line limit, with a link-coloured "see more" label drawn over the end
 * of its last visible line. Tapping either text flips the shared expanded state. The main Text
 * reports its layout and the label reports its size. A LaunchedEffect keyed on those values then
 * finds where the label fits, and stores a shortened string and the label's pixel offset. The
 * label stays invisible until that offset exists.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable

@Composable
public fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean>,
    seeMoreText: String = stringResource(id = R.string.ui_more),
    textColor: Color = LibraryTheme.colors.textPrimary,
    textStyle: TextStyle = LibraryTheme.typography.p3RegularComp,
    seeMoreStyle: TextStyle = LibraryTheme.typography.p3RegularComp,
    minimizedMaxLines: Int = 4,
) {
    // Keyed on text, so a new text drops any earlier cut. A null value means the full text is
    // shown.
    val cutText = remember(text) { mutableStateOf<String?>(null) }

    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val seeMoreSize = remember { mutableStateOf<IntSize?>(null) }
    // Also reset when text changes, which hides the label until the new layout has been measured
    // again.
    val seeMoreOffset = remember(text) { mutableStateOf<Offset?>(null) }
    // Remembered without a key, so later changes to seeMoreText are not picked up. The four
    // leading spaces add room before the label.
    val seeMoreTextState = remember { mutableStateOf("    $seeMoreText") }

    val density = LocalDensity.current

    val textLayoutResultValue = textLayoutResult.value
    val seeMoreSizeValue = seeMoreSize.value
    val seeMoreOffsetValue = seeMoreOffset.value

    // Writing cutText makes the main Text lay out again, which produces a new layout result and
    // runs this effect once more.
    LaunchedEffect(text, expanded.value, textLayoutResultValue, seeMoreSizeValue) {
        val lastDisplayedLine = minimizedMaxLines - 1

        // Acts only while collapsed, once both measurements exist, when the layout filled exactly
        // minimizedMaxLines lines and the last line was truncated.
        if (
            !expanded.value &&
            textLayoutResultValue != null &&
            seeMoreSizeValue != null &&
            minimizedMaxLines == textLayoutResultValue.lineCount &&
            (textLayoutResultValue.isLineEllipsized(lastDisplayedLine) || textLayoutResultValue.didOverflowHeight)
        ) {
            // With visibleEnd = true, the returned offset ends at the last shown character rather
            // than at the hidden rest of the line.
            val endOfDisplayedText = textLayoutResultValue.getLineEnd(lastDisplayedLine, visibleEnd = true)
            val lineEllipsized = textLayoutResultValue.isLineEllipsized(lastDisplayedLine)

            // Starting one past the end means the first pass of the loop tests endOfDisplayedText
            // itself.
            var lastCharIndex = endOfDisplayedText + 1

            // Step back until the "see more" label fits after the last visible character
            var lastCharBoundingBox: Rect
            // For example, with a width of 300 px and a 60 px label, the loop stops at the first
            // index whose cursor left edge is at most 237 px.
            do {
                lastCharIndex -= 1
                lastCharBoundingBox =
                    textLayoutResultValue.getCursorRect(lastCharIndex)
            } while (lastCharBoundingBox.left > (textLayoutResultValue.size.width - seeMoreSizeValue.width - 3))

            // The y value lines up the label's bottom with the bottom of the chosen character's
            // line.
            seeMoreOffset.value = Offset(
                x = lastCharBoundingBox.left,
                y = lastCharBoundingBox.bottom - seeMoreSizeValue.height
            )

            // lastCharIndex is exclusive. The ellipsis is added only when the layout itself
            // ellipsized the line, not when only the height overflowed.
            cutText.value = buildString {
                append(text.substring(startIndex = 0, endIndex = lastCharIndex))
                if (lineEllipsized) {
                    append("\u2026")
                }
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Clearing cutText makes the main Text show the full string again under the new line
        // limit.
        val toggleExpandCollapse: () -> Unit = {
            expanded.value = !expanded.value
            cutText.value = null
        }
        Text(
            text = cutText.value ?: text,
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = toggleExpandCollapse),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded.value) Int.MAX_VALUE else minimizedMaxLines,
            onTextLayout = { textLayoutResult.value = it },
            style = textStyle
        )

        if (!expanded.value) {

            // Until an offset exists, the label sits at the Box's top start with alpha 0. It is
            // still laid out, so onTextLayout can supply its size.
            Text(
                text = seeMoreTextState.value,
                modifier = Modifier
                    .then(
                        if (seeMoreOffsetValue != null) {
                            // The offset is stored in pixels and converted to dp with the current
                            // density.
                            Modifier.offset(
                                x = with(density) { seeMoreOffsetValue.x.toDp() },
                                y = with(density) { seeMoreOffsetValue.y.toDp() }
                            )
                        } else {
                            Modifier
                        }
                    )
                    .noRippleClickable(onClick = toggleExpandCollapse)
                    .alpha(if (seeMoreOffsetValue != null) 1f else 0f),
                color = LibraryTheme.colors.textPrimaryLink,
                onTextLayout = { result ->
                    seeMoreSize.value = result.size
                },
                style = seeMoreStyle
            )
        }
    }
}
