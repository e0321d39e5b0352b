/*
 * Draws the phone layout of the coins start screen: a column filling the whole screen, with a
 * toolbar whose back press calls onBackClick, and below it the content chosen by the current
 * state.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.coins.R
import ru.telvolin.books.ui.compose.common.Toolbar

@Composable
fun CoinsStartScreen(
    state: CoinsUiState,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        Toolbar(
            title = stringResource(id = R.string.coins_toolbar_title),
            onBackPress = onBackClick,
        )

        // Each CoinsUiState subtype maps to its own composable; Data is passed without a modifier
        // here, unlike the padded tablet layout.
        when (state) {
            is CoinsUiState.Data -> CoinsScreenData(state)
            is CoinsUiState.Error -> CoinsScreenError(state)
            is CoinsUiState.PlaceHolder -> CoinsScreenPlaceholder()
        }
    }
}
