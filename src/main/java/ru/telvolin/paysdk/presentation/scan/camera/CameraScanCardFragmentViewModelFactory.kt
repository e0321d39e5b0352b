/*
 * Builds the camera scan view model from the two injected use cases for ViewModelProvider.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase

internal class CameraScanCardFragmentViewModelFactory(
    private val scanCardFragmentUseCase: ScanCardFragmentUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields the
            // implementation; this check is what makes the unchecked cast hold, and any unrelated
            // class throws.
            modelClass.isAssignableFrom(CameraScanCardFragmentViewModelImpl::class.java) -> CameraScanCardFragmentViewModelImpl(
                scanCardFragmentUseCase, analyticsUseCase
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
}
