/*
 * Implements the camera screen's back action by telling the navigation router on the MTSPaySdkUI
 * singleton to show the pay fragment.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal class CameraScanCardFragmentViewModelImpl(
    private val scanCardFragmentUseCase: ScanCardFragmentUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) : PaySdkBaseViewModel(), CameraScanCardFragmentViewModel {
    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }
}
