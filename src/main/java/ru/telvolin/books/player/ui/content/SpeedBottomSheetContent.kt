/*
 * Draws the content of a bottom sheet for picking playback speed: a header row with a title and a
 * close button, then one clickable row for each PlayerSpeed value, with a check icon on the row
 * that matches the current speed. The speed labels are built once from the enum. The current speed
 * and both callbacks are read from SpeedUiData on every recomposition. Tapping a row reports the
 * choice through onSpeedSelected only when that row is not already current. The close button
 * reports through onCloseClick.
 */
package ru.telvolin.books.player.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.toDecimalFormatString
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.SpeedUiData
import ru.telvolin.books.player.utils.toPlaybackSpeed
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun SpeedBottomSheetContent(
    speedUiData: SpeedUiData
) {
    // Delegated state that is set to the newest speedUiData on each recomposition, so the reads
    // below always see the latest current speed and callbacks.
    val speedData by rememberUpdatedState(speedUiData)
    // Built once with no keys, pairing each enum value with its playback speed formatted by the
    // pattern "0.##". The enum's declaration order is therefore the order of the rows.
    val speeds = remember {
        PlayerSpeed.values().toList().map { speed ->
            speed to speed.toPlaybackSpeed().toDecimalFormatString("0.##")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.player_speed_title),
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LibraryTheme.typography.h4Comp
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Modifier order matters here: clip, background and clickable act on the full 32dp
            // circle, while scale comes after them and shrinks only the icon drawn inside to 75%.
            // align(Top) overrides the row's centre alignment for this child only.
            Image(
                painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(color = LibraryTheme.colors.controlTertiaryActive)
                    .clickable(
                        onClick = speedData.onCloseClick
                    )
                    .scale(0.75f)
                    .align(alignment = Alignment.Top),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )

        }

        // Emits one row per speed, in enum order.
        speeds.forEach { (speed, speedText) ->
            val isCurrent = speed == speedData.currentSpeed
            // Keyed on speedData and isCurrent, so a new SpeedUiData or a change of the current
            // speed rebuilds the lambda. Each lambda captures the speed of its own iteration. A
            // tap on the current row does nothing.
            val onClick = remember(speedData, isCurrent) {
                {
                    if (!isCurrent) {
                        speedData.onSpeedSelected(speed)
                    }
                }
            }
            // clickable comes before the horizontal padding, so the whole 44dp-high, full-width
            // row reacts to taps, including the padded edges.
            SpeedItemContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable(
                        onClick = onClick
                    )
                    .padding(horizontal = 20.dp),
                text = stringResource(
                    id = R.string.player_speed_item,
                    speedText
                ),
                isCurrent = isCurrent
            )
        }
    }
}

/**
 * Lays out one speed row: the label at the start and, only when isCurrent is true, a tinted check
 * icon at the end. The caller's modifier supplies the size, padding and click handling.
 */
@Composable
private fun SpeedItemContent(
    modifier: Modifier = Modifier,
    text: String,
    isCurrent: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            color = LibraryTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.p3RegularComp
        )

        // Keeps at least 12dp between the label and the check icon, because SpaceBetween alone
        // adds no gap once the text fills the row.
        Spacer(modifier = Modifier.width(12.dp))

        if (isCurrent) {
            Image(
                painter = painterResource(R.drawable.ic_player_selected),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )
        }
    }
}
