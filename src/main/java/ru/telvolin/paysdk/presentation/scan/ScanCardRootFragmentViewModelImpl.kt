/*
 * Back navigation from the card-scan root screen returns to the pay screen through the SDK router,
 * and close has no effect here.
 */
package ru.telvolin.paysdk.presentation.scan

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal class ScanCardRootFragmentViewModelImpl : PaySdkBaseViewModel(), ScanCardRootFragmentViewModel {

    override fun onClosePressed() {}

    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }
}
