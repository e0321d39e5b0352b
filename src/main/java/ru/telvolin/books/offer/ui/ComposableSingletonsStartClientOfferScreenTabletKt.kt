/*
 * Keeps four composable lambdas as single shared instances for the tablet start client offer
 * screen, mirroring the phone set. One draws a header strip with rounded top corners for a lazy
 * list item. The remaining three show the tablet screen through a stub API in the loaded,
 * connection-error and placeholder states.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.offer.stubClientOfferApi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletonsStartClientOfferScreenTabletKt {
    /**
     * Modifier order matters: the primary background comes first and sits under the secondary fill
     * clipped to 32 dp top corners. The box takes its 24 dp height only from the spacer.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        val modifier: Modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .clipBackground(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            )
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) { Spacer(Modifier.height(24.dp)) }
    }

    /**
     * Loaded state; the stub is filled with generated preview data.
     */
    val lambda2: @Composable () -> Unit = {
        StartClientOfferScreenTablet(clientOfferApi = stubClientOfferApi(generateDataForPreview()))
    }

    /**
     * Shows the CONNECTION error; the retry lambda is empty, so the retry button does nothing.
     */
    val lambda3: @Composable () -> Unit = {
        StartClientOfferScreenTablet(
            clientOfferApi = stubClientOfferApi(
                clientOfferState = ClientOfferState.Error(
                    errorType = NetworkErrorType.CONNECTION,
                    onRepeatButtonClick = {}
                )
            )
        )
    }

    /**
     * Placeholder state, given to the stub without a parameter name.
     */
    val lambda4: @Composable () -> Unit = {
        StartClientOfferScreenTablet(clientOfferApi = stubClientOfferApi(ClientOfferState.Placeholder))
    }
}
