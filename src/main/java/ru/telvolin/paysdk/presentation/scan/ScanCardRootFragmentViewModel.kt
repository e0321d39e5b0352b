/*
 * Declares the close and back actions of the card scan root screen.
 */
package ru.telvolin.paysdk.presentation.scan

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal interface ScanCardRootFragmentViewModel {

    fun onClosePressed()

    fun onBackPressed()
}
