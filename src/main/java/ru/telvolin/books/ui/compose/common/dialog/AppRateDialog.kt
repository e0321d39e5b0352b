/*
 * Shows a star-rating dialog where the user picks a rating by tapping a star or dragging across
 * the row of stars, then confirms it or postpones it. AppRateDialog wraps RateContent in
 * ComposeDialog, and RateContent holds the rating and the row geometry in remembered state. Drag
 * positions can only be mapped once onSizeChanged has measured the row; before that, every
 * threshold is zero.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun AppRateDialog(onDismissRequest: () -> Unit, onActionClick: (Int) -> Unit) {
    ComposeDialog(onDismissRequest = onDismissRequest) {
        // On confirm, the dialog is dismissed first and only then is the chosen rating passed to
        // onActionClick.
        RateContent(onActionClick = {
            onDismissRequest()
            onActionClick(it)
        }, onDismiss = onDismissRequest)
    }
}

@Suppress("MagicNumber")
@Composable
private fun RateContent(
    onActionClick: (rate: Int) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    // 0 means no star is selected. Taps set it to 1..5, and dragging can set it anywhere in 0..5.
    var rate by remember { mutableStateOf(0) }
    // Holds the last measured row size, used to clamp drag positions and to close the last rating
    // range.
    var rowSize by remember { mutableStateOf(Size.Zero) }
    // Despite its name, this is the x position of the first star's centre, where the threshold for
    // rating 1 starts.
    var starWidth by remember { mutableStateOf(0f) }
    // Half the distance from one star's centre to the next, so twice this value is one full step
    // between star centres.
    var spaceWidth by remember { mutableStateOf(0f) }
    val density = LocalDensity.current
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.dialog_rating_title),
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.dialog_rating_description),
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    // Boundaries between the stars, used to map a drag position to a rating
                    rowSize = size.toSize()
                    // Must match the 26.dp image size below, or the thresholds will not line up
                    // with the drawn stars.
                    val starPx = with(density) { 26.dp.roundToPx() }
                    // SpaceEvenly leaves six equal gaps around five stars. The integer division
                    // drops any leftover pixels.
                    val space = (size.width - starPx * 5) / 6
                    // Example: width 1080 px and star 78 px give a gap of (1080 - 390) / 6 = 115,
                    // so this is (115 + 78) / 2 = 96.5.
                    spaceWidth = (space + starPx).toFloat() / 2
                    // With the same numbers this is 115 + 39 = 154, the first star's centre. The
                    // thresholds are then 154, 347, 540, 733 and 926, so passing a star's centre
                    // selects it.
                    starWidth = (space + starPx / 2).toFloat()
                }
                .pointerInput(Unit) {
                    // The ranges are closed and overlap at their edges. A position exactly on a
                    // threshold takes the lower rating, because `when` picks the first match. A
                    // null result leaves the rating unchanged.
                    detectHorizontalDragGestures(
                        onHorizontalDrag = { change, _ ->
                            change.consume()
                            val x = change.position.x.coerceIn(0f, rowSize.width)
                            val value = when (x) {
                                in 0f..starWidth -> 0
                                in starWidth..(starWidth + spaceWidth * 2) -> 1
                                in (starWidth + spaceWidth * 2)..(starWidth + spaceWidth * 4) -> 2
                                in (starWidth + spaceWidth * 4)..(starWidth + spaceWidth * 6) -> 3
                                in (starWidth + spaceWidth * 6)..(starWidth + spaceWidth * 8) -> 4
                                in (starWidth + spaceWidth * 8)..rowSize.width -> 5
                                else -> null
                            }
                            if (value != null) rate = value
                        }
                    )
                },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // All five stars share one interaction source, and indication is null, so tapping
            // shows no ripple.
            repeat(5) { index ->
                Image(
                    painter = painterResource(R.drawable.ui_ic_rating),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // Tapping the star at index i sets the rating to i + 1, so tapping the
                            // third star gives 3.
                            rate = index + 1
                        },
                    colorFilter = if (index < rate) {
                        // Stars with an index below the rating use the primary tint, so a rating
                        // of 3 fills the first three stars.
                        ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                    } else {
                        ColorFilter.tint(LibraryTheme.colors.iconTertiary)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Enabled only when a rating is chosen, so the confirm callback only ever receives 1..5.
        PrimaryButton(
            onClick = { onActionClick(rate) },
            text = stringResource(R.string.common_rating_button_text),
            enable = rate > 0
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Dismisses without passing any rating.
        GhostButton(
            onClick = onDismiss,
            text = stringResource(R.string.later)
        )
    }
}
