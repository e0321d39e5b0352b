/*
 * Declares the NFC card scan screen's view model: it handles back navigation and takes the card
 * read by the NFC reader.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import ru.telvolin.nfccardreader.NfcEmvCard
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal interface NfcScanCardFragmentViewModel {

    fun onBackPressed()

    /**
     * Receives the card once the reader has finished reading it.
     */
    fun onCardScanned(card: NfcEmvCard)
}
