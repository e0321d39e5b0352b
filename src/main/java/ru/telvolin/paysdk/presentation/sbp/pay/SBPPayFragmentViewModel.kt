package ru.telvolin.paysdk.presentation.sbp.pay

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

internal interface SBPPayFragmentViewModel {

    fun getInProgress(): LiveData<Boolean>

    /**
     * Receives the outcome of launching the bank app or its browser fallback.
     */
    fun setSBPFlow(sbpStateFlow: SbpStateFlow)
    fun onStart(redirectUrl: String)

    fun getKnownBanks(): LiveData<List<SBPBankInfo>>

    fun bankClicked(sbpBankInfo: SBPBankInfo)

    /**
     * Both of these flags block the bank list while true.
     */
    fun getInProgressInvoiceCreateList(): LiveData<Boolean>
    fun getBankStartAction(): LiveData<BankStartAction>
    fun getInProgressInvoiceCreate(): LiveData<Boolean>
    fun getToastError(): LiveData<ErrorDomainModel>

    fun onBackPressed()
    fun onClosePressed()
}
