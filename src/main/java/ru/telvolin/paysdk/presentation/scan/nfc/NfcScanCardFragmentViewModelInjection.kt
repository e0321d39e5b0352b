/*
 * Builds the view model factory by hand, taking the shared data repository and the analytics use
 * case from the MTSPaySdkUI singleton. Each call creates a fresh ScanCardFragmentUseCaseImpl.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCaseImpl

internal object NfcScanCardFragmentViewModelInjection {

    fun provideNfcScanCardFragmentViewModelFactory(): NfcScanCardFragmentViewModelFactory {
        return NfcScanCardFragmentViewModelFactory(
            ScanCardFragmentUseCaseImpl(
                MTSPaySdkUI.getInstance().shareDateRepository
            ),
            MTSPaySdkUI.getInstance().analyticsUseCase
        )
    }
}
