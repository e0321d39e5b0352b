/*
 * Renders the tablet layout of the adult-content setting: a toolbar, then a rounded card holding a
 * labelled switch, a divider and a description. Data flows in one direction. The switch reads the
 * view model's isAdultAvailableState, and user actions go back out through viewModel.back() and
 * viewModel.onClickSwitch. The switch keeps no state of its own, so a toggle shows up only once
 * the view model emits a new value.
 */
package ru.telvolin.books.profile.screens.adult

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Used both as the card's outer horizontal padding and as the argument to evaluateWidth, so
 * changing it affects the card's margin and its computed width together.
 */
private val horizontalPadding = 40.dp

@Composable
fun AdultContentTabletWindow(
    viewModel: AdultViewModel,
) {
    // collectAsState subscribes to the flow and triggers recomposition on each emission, and the
    // by delegate reads the latest value.
    val isAdultState by viewModel.isAdultAvailableState.collectAsState()
    // LocalConfiguration is read during composition, so this width is recomputed when the
    // configuration changes, such as on rotation.
    val windowWidth = LocalConfiguration.current.evaluateWidth(horizontalPadding)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Toolbar(
            title = stringResource(R.string.profile_about_adult),
            onBackPress = { viewModel.back() },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Modifier order matters here. Padding comes before background, so the 40dp margin stays
        // outside the rounded fill, and width is applied last, so it sizes the card's content
        // area.
        Column(
            modifier = Modifier.padding(horizontal = horizontalPadding)
                .background(
                    color = LibraryTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(24.dp),
                )
                .width(windowWidth),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all row space left after the switch and its 12dp gap,
                // so a long label wraps instead of pushing the switch off screen.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.profile_adult_switch_text),
                    style = LibraryTheme.typography.p3RegularComp,
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.width(12.dp))
                // onCheckedChange only forwards the new value, and the switch redraws when the
                // view model updates isAdultAvailableState.
                Switch(
                    checked = isAdultState,
                    onCheckedChange = { isChecked ->
                        viewModel.onClickSwitch(isChecked)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = LibraryTheme.colors.greyscale0,
                        checkedTrackColor = LibraryTheme.colors.accentPositive,
                        checkedTrackAlpha = 1.0f,
                        uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                        uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                        uncheckedTrackAlpha = 0.5f,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Padding sits after fillMaxWidth but before background, so the 1dp line is drawn
            // inset 20dp on each side and lines up with the row and text above and below.
            Spacer(
                modifier = Modifier.height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(
                        color = LibraryTheme.colors.backgroundStroke,
                    ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Top padding is zero because the 16dp spacer above already supplies the gap, and the
            // 20dp bottom padding forms the card's lower inner margin.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 20.dp,
                    ),
                text = stringResource(R.string.profile_adult_description),
                style = LibraryTheme.typography.c1RegularComp,
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
            )
        }
    }
}
