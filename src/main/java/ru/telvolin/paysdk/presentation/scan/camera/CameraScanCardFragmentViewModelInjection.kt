/*
 * Wires the camera view model factory from the MTSPaySdkUI singleton: every call wraps its
 * shareDateRepository in a new ScanCardFragmentUseCaseImpl and passes its analyticsUseCase along.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCaseImpl

internal object CameraScanCardFragmentViewModelInjection {
    public fun provideCameraScanCardFragmentViewModelFactory(): CameraScanCardFragmentViewModelFactory =
        CameraScanCardFragmentViewModelFactory(
            ScanCardFragmentUseCaseImpl(
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.analyticsUseCase,
        )
}
