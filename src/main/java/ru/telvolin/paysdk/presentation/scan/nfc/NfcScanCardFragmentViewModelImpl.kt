/*
 * Handles the NFC scan screen's actions. Both back and a scanned card end by showing the payment
 * fragment through the SDK's navigation router.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import ru.telvolin.nfccardreader.NfcEmvCard
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal class NfcScanCardFragmentViewModelImpl(
    private val scanCardFragmentUseCase: ScanCardFragmentUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) :
    PaySdkBaseViewModel(),
    NfcScanCardFragmentViewModel {

    override fun onBackPressed() {
        MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
    }

    override fun onCardScanned(card: NfcEmvCard) {
        // A null PAN or expiry is passed on as an empty string, so setCardDetails always gets
        // non-null values.
        val number = card.pan() ?: ""
        val date = card.expire() ?: ""
        scanCardFragmentUseCase.setCardDetails(number, date)
        // Analytics are recorded after the details are stored and before navigating away.
        analyticsUseCase.onScanCardSuccess()
        onBackPressed()
    }
}
