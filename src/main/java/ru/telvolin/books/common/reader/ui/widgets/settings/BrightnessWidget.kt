/*
 * Draws two rows in a column. The first pairs a brightness icon with a slider that fills the
 * remaining width. The second pairs an icon and label with a switch at the far end. The slider
 * keeps a local draft value while it is dragged. The switch holds no state of its own and shows
 * whatever flag the caller passes.
 */
package ru.telvolin.books.common.reader.ui.widgets.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Brightness slider on the reader's 1..255 scale and the switch that hands brightness back to the
 * system. The slider reports its value once the drag ends; moving it turns system brightness off
 * on the caller's side.
 */
@Composable
fun BrightnessWidget(
    modifier: Modifier = Modifier,
    brightness: Float,
    isSystemBrightnessEnabled: Boolean,
    setIsSystemBrightnessEnabled: (Boolean) -> Unit,
    setBrightness: (Float) -> Unit,
) {
    // Keyed on brightness, so the draft resets whenever the caller passes a new value. Coercing
    // keeps the slider inside its range: 0 shows as 1 and 300 shows as 255.
    var sliderValue by remember(brightness) { mutableFloatStateOf(brightness.coerceIn(MIN_BRIGHTNESS, MAX_BRIGHTNESS)) }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.reader_ic_brightness),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // onValueChange only moves the local draft. setBrightness runs once, with the last
            // draft value, so the caller sees no intermediate positions.
            Slider(
                modifier = Modifier.weight(1f),
                value = sliderValue,
                valueRange = MIN_BRIGHTNESS..MAX_BRIGHTNESS,
                onValueChange = { sliderValue = it },
                onValueChangeFinished = { setBrightness(sliderValue) },
                colors = SliderDefaults.colors(
                    thumbColor = LibraryTheme.colors.greyscale0,
                    activeTrackColor = if (isSystemBrightnessEnabled) {
                        // While the system controls brightness, the filled part of the track takes
                        // the inactive colour, so the whole track looks unfilled. The slider can
                        // still be dragged.
                        LibraryTheme.colors.controlInactive
                    } else {
                        LibraryTheme.colors.accentPositive
                    },
                    inactiveTrackColor = LibraryTheme.colors.controlInactive,
                ),
            )
        }
        // SpaceBetween together with the weighted inner row pushes the switch to the right edge. A
        // long label then wraps instead of covering the switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.reader_ic_system_brightness),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.reader_settings_system_brightness_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
            // Controlled switch: a tap only calls setIsSystemBrightnessEnabled. The thumb moves
            // once the caller passes the new flag back.
            Switch(
                checked = isSystemBrightnessEnabled,
                onCheckedChange = setIsSystemBrightnessEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                ),
            )
        }
    }
}

/**
 * These bounds feed both the coercion of the incoming value and the slider range, so the leftmost
 * slider position reports 1f rather than 0f.
 */
private const val MIN_BRIGHTNESS = 1f
private const val MAX_BRIGHTNESS = 255f
