/*
 * Declares what SBPPayFragment needs from its view model: LiveData it observes for progress,
 * banks, launch actions and errors, plus calls for bank clicks, navigation, resume and the outcome
 * of a launch.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

internal interface SBPPayFragmentViewModel {

    val inProgress: LiveData<Boolean>

    /**
     * Receives how the last bank launch went: the state set by the intent builder, or OPEN_DEFAULT
     * after the browser fallback.
     */
    fun setSBPFlow(sbpStateFlow: SbpStateFlow)
    /**
     * SBPPayFragment passes its package name here on each resume.
     */
    fun onStart(redirectUrl: String)

    val knownBanks: LiveData<List<SBPBankInfo>>

    fun bankClicked(sbpBankInfo: SBPBankInfo)

    val inProgressInvoiceCreateList: LiveData<Boolean>
    val bankStartAction: LiveData<BankStartAction>
    val inProgressInvoiceCreate: LiveData<Boolean>
    val toastError: LiveData<ErrorDomainModel>

    fun onBackPressed()
    fun onClosePressed()
}
