/*
 * Turns a coins error state into a visible error screen, picking the widget from the state's
 * network error type inside a top-start aligned box.
 */
package ru.telvolin.books.coins.ui.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.coins.R
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.ui.compose.widget.EmptyCardWidget

@Composable
internal fun CoinsScreenError(
    state: CoinsUiState.Error
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Only CONNECTION and UNKNOWN draw anything; every other error type falls to the empty
        // else branch and leaves the box blank.
        when (state.networkErrorType) {
            is NetworkErrorType.CONNECTION -> {
                // Both buttons call straight back into lambdas carried by the state, so whoever
                // builds the state decides what retry and offline reading do.
                ErrorScreenRepeatWithOffline(
                    networkErrorType = state.networkErrorType,
                    onClickRepeat = state.onClickRepeat,
                    onClickReadOffline = state.onReadOfflineClick
                )
            }

            is NetworkErrorType.UNKNOWN -> {
                EmptyCardWidget(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxSize(),
                    message = stringResource(R.string.coins_empty_title)
                )
            }

            else -> {}
        }
    }
}
