/*
 * Holds one shared composable lambda that draws a 16 dp vertical spacer, so every caller reads the
 * same lambda instance.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBaseSortWithContentTypeBottomSheetKt {

    /**
     * Declared as var, so reassigning it changes what every later reader draws.
     */
    var lambda1: @Composable () -> Unit = @Composable {
         Spacer(modifier = Modifier.height(16.dp))
        
    }

}
