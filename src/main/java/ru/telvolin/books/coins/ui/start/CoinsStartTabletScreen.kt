/*
 * Draws the tablet layout of the coins start screen. It uses the same toolbar and state-driven
 * content as the phone layout, but places the content inside a horizontally centred box whose
 * width is computed from the screen configuration and a 40 dp padding.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.coins.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Input to evaluateWidth below; changing it changes the width of the centred content box.
 */
private val horizontalPadding = 40.dp

@Composable
fun CoinsStartTabletScreen(
    state: CoinsUiState,
    onBackClick: () -> Unit,
) {
    // Reading LocalConfiguration during composition makes this recompose when the configuration
    // changes, such as on rotation, so the width is recomputed.
    val configuration = LocalConfiguration.current
    val width = configuration.evaluateWidth(horizontalPadding)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Toolbar(
            title = stringResource(id = R.string.coins_toolbar_title),
            onBackPress = onBackClick,
        )

        // The column centres this box, while its content stays anchored to the top-start corner.
        Box(
            modifier = Modifier.width(width = width),
            contentAlignment = Alignment.TopStart,
        ) {
            when (state) {
                is CoinsUiState.Data -> CoinsScreenData(
                    data = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 32.dp,
                            top = 24.dp,
                            end = 32.dp,
                            bottom = 32.dp,
                        ),
                )

                is CoinsUiState.Error -> CoinsScreenError(state)
                is CoinsUiState.PlaceHolder -> CoinsScreenPlaceholder()
            }
        }
    }
}
