package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Shows the content of the current [BottomSheetNavigator].
 */
internal val BottomSheetNavigatorContentLambda: @Composable (BottomSheetNavigator) -> Unit = {
    LocalBottomSheetNavigator.current.content(it)
}
