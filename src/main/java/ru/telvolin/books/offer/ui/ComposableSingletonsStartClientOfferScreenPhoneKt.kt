/*
 * Keeps four composable lambdas as single shared instances for the phone start client offer
 * screen. The first draws a rounded-top header strip inside a lazy list item. The other three
 * render the screen through a stub API in the loaded, connection-error and placeholder states.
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
internal object ComposableSingletonsStartClientOfferScreenPhoneKt {
    /**
     * The primary background is applied before clipBackground, so it lies under the secondary fill
     * with its 32 dp rounded top corners. The 24 dp spacer alone sets the box height, because
     * fillMaxWidth only sets the width.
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
     * Loaded state, with the stub built from generated preview data.
     */
    val lambda2: @Composable () -> Unit = {
        StartClientOfferScreenPhone(clientOfferApi = stubClientOfferApi(generateDataForPreview()))
    }

    /**
     * Connection-error state; the retry callback is empty, so pressing retry changes nothing here.
     */
    val lambda3: @Composable () -> Unit = {
        StartClientOfferScreenPhone(
            clientOfferApi = stubClientOfferApi(
                clientOfferState = ClientOfferState.Error(
                    errorType = NetworkErrorType.CONNECTION,
                    onRepeatButtonClick = {}
                )
            )
        )
    }

    /**
     * Placeholder state, passed to the stub by position.
     */
    val lambda4: @Composable () -> Unit = {
        StartClientOfferScreenPhone(clientOfferApi = stubClientOfferApi(ClientOfferState.Placeholder))
    }
}
