package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Placeholder content: a spacer of 1 dp height.
 */
internal val BottomSheetNavigatorSpacerLambda: @Composable (BottomSheetNavigator) -> Unit = {
    Spacer(
        modifier = Modifier.height(1.dp),
    )
}
