/*
 * Shows a full-screen dark mode settings screen as a toolbar over a list of radio-button rows. The
 * options and the current choice come from DarkModeApi. A tap on a row or on its radio button
 * sends that row's value to api.onBtnChanged. The screen redraws whenever darkModeState emits a
 * new value, so the selected row changes only through that state.
 */
package ru.telvolin.books.profile.screens.darkmode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.DarkModeState
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.MtsRadioButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ext.SetStatusBarIconsStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun DarkModeWindow(api: DarkModeApi) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remember call has no key, so the list read on first composition is kept across
        // recompositions even if api later exposes a different list.
        val radioBtnList = remember { api.radioBtnList }
        // collectAsState with no initial value works only on a StateFlow, and each new value
        // recomposes the rows.
        val state = api.darkModeState.collectAsState()
        // The argument follows the system theme, not the chosen dark mode value, so it is true
        // only while the system is in light theme.
        SetStatusBarIconsStyle(!isSystemInDarkTheme())

        Toolbar(
            title = stringResource(id = R.string.profile_dark_mode_title),
            onBackPress = api::back,
        )

        Spacer(modifier = Modifier.height(24.dp))

        radioBtnList.forEach { (darkModeValue, text) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        api.onBtnChanged(darkModeValue)
                    }
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MtsRadioButton(
                    selected = state.value == darkModeValue,
                    onClick = { api.onBtnChanged(darkModeValue) },
                    modifier = Modifier.size(20.dp),
                )

                Text(
                    text = stringResource(id = text),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
        }
    }
}
