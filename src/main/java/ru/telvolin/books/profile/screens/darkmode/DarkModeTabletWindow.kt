/*
 * Renders the tablet dark-theme screen from a DarkModeApi, which supplies both the option list and
 * the selected state and receives every tap through onBtnChanged. A toolbar with a back action
 * sits above a rounded card that holds one radio row per option. The selected row is the option
 * equal to the latest value collected from darkModeState, so the highlight moves only after the
 * api publishes a new state. In landscape the card is narrowed to two thirds of the screen width.
 */
package ru.telvolin.books.profile.screens.darkmode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.DarkModeState
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.MtsRadioButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ext.SetStatusBarIconsStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape

/**
 * Магазин. Раздел "Профиль". Экран ночной темы для планшета.
 */
@Composable
internal fun DarkModeTabletWindow(
    api: DarkModeApi
) {
    val config = LocalConfiguration.current
    val isLandscape = isLandscape()
    // Two thirds of the screen width, recomputed only when the orientation flips; for example, a
    // screenWidthDp of 1280 gives 844.8dp.
    val dialogLandscapeWidth = remember(isLandscape) {
        config.screenWidthDp.dp.times(.66f)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once on the first composition and kept across recompositions; the rows are built
        // from this snapshot in its order.
        val availableRadioBtnList = remember {
            api.radioBtnList
        }
        // Collecting the flow as state makes the screen recompose on each emitted value, and that
        // is what moves the radio selection.
        val currentNightModeState by api.darkModeState.collectAsState()

        // Тёмные иконки статус-бара, когда системная тема светлая
        val isUseDarkIcons = !(isSystemInDarkTheme())
        SetStatusBarIconsStyle(isUseDarkIcons)

        Toolbar(
            title = stringResource(R.string.profile_dark_mode_title),
            onBackPress = { api.back() }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Width is set before padding, so in landscape the 40dp side insets come out of the
        // two-thirds width: 844.8dp leaves a 764.8dp card. In portrait, Dp.Infinity lets the
        // column take the full width its parent allows.
        Column(
            modifier = Modifier
                .width(if (isLandscape) dialogLandscapeWidth else Dp.Infinity)
                .padding(horizontal = 40.dp)
                .background(
                    color = LibraryTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(24.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (btnPairs: Pair<DarkModeState, Int> in availableRadioBtnList) {
                val (btnState, btnNameId) = btnPairs

                // The clickable comes before the padding, so the whole row, including its 16dp and
                // 20dp margins, reacts to a tap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            api.onBtnChanged(btnState)
                        }
                        .padding(vertical = 16.dp, horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio's own click calls the same handler as the row, so tapping either
                    // one gives the same result.
                    MtsRadioButton(
                        selected = currentNightModeState == btnState,
                        onClick = { api.onBtnChanged(btnState) },
                        modifier = Modifier.size(20.dp),
                    )

                    Text(
                        text = stringResource(btnNameId),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp,
                    )
                }
            }
        }
    }
}
