/*
 * Supplies a shared composable lambda that draws a small 20 dp progress spinner as a loading
 * placeholder, centered horizontally in a full-width box and colored from the library theme.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Индикатор загрузки по центру на всю ширину.
 */
object BottomSheetStateControllerComposables {
    val loadingIndicator: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Alignment.Center) overrides the Box's TopStart default for this child, and the
            // Box only wraps the indicator's height, so the spinner ends up centered horizontally.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                color = LibraryTheme.colors.iconPrimary,
            )
        }
    }
}
