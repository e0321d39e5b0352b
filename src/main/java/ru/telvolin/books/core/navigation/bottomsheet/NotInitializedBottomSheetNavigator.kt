/*
 * Navigator factory whose every call fails with IllegalStateException, reporting that the
 * navigator is not initialized.
 */
package ru.telvolin.books.core.navigation.bottomsheet

internal object NotInitializedBottomSheetNavigator : () -> BottomSheetNavigator {
    override fun invoke(): BottomSheetNavigator {
        error("BottomSheetNavigator not initialized")
    }
}
