/*
 * Draws the adult-content settings screen as a vertical stack: a toolbar, a row with a label and a
 * switch, a thin divider line, and a description text. The composable keeps no state of its own.
 * The switch position comes from isAdultAvailableState in AdultViewModel, and taps are passed to
 * onClickSwitch. The back arrow calls back, so the view model decides what each interaction does.
 */
package ru.telvolin.books.profile.screens.adult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
public fun AdultContentWindow(viewModel: AdultViewModel) {
    // collectAsState subscribes to the view model's state and recomposes this function on every
    // new value, and the by delegate unwraps it to a plain Boolean.
    val state by viewModel.isAdultAvailableState.collectAsState()

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Toolbar(title = stringResource(R.string.profile_about_adult), onBackPress = viewModel::back)
        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the label all the row width left after the spacer and switch, so a
            // long label wraps instead of pushing the switch off screen.
            Text(
                text = stringResource(id = R.string.profile_adult_switch_text),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(12.dp))
            // The switch is fully controlled: it shows only the collected state, and its requested
            // new value goes to onClickSwitch, so it moves only once the view model emits the
            // change.
            Switch(
                checked = state, onCheckedChange = viewModel::onClickSwitch, colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                    uncheckedTrackAlpha = .5f
                )
            )
        }
        Spacer(Modifier.height(20.dp))
        // This one-dp Spacer with a background serves as a divider, and because padding comes
        // before background, the coloured stroke is inset 20 dp from each edge.
        Spacer(Modifier.height(1.dp).fillMaxWidth().padding(horizontal = 20.dp).background(LibraryTheme.colors.backgroundStroke))
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.profile_adult_description),
            color = LibraryTheme.colors.textSecondary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            style = LibraryTheme.typography.c1RegularComp,
            textAlign = TextAlign.Start
        )
    }
}
