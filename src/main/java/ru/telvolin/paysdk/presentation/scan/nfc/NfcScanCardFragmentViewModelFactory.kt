/*
 * Builds the NFC scan view model from the two use cases it is given and refuses any other
 * requested class.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase

internal class NfcScanCardFragmentViewModelFactory(
    private val scanCardFragmentUseCase: ScanCardFragmentUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts only NfcScanCardFragmentViewModelImpl or a supertype of it. Any other class
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(NfcScanCardFragmentViewModelImpl::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
        // The unchecked cast holds because the check above ensures the built instance is
        // assignable to T.
        @Suppress("UNCHECKED_CAST")
        return NfcScanCardFragmentViewModelImpl(scanCardFragmentUseCase, analyticsUseCase) as T
    }
}
