/*
 * Contract between SBPStatusPayFragment and its view model: LiveData streams for screen config,
 * bank launch actions, the close result and errors, plus commands for user actions.
 */
package ru.telvolin.paysdk.presentation.sbp.status

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal interface SBPStatusPayFragmentViewModel {

    val configScreen: LiveData<SBPPayStatusScreenConfig>
    val startAction: LiveData<BankStartAction>
    val onClosePressed: LiveData<MTSPayResultMessage>

    val errorToast: LiveData<ErrorDomainModel>
    fun changePaymentMethod()
    fun onBackPressed()
    fun onClosePressed()
    /**
     * Called by the fragment on every onResume.
     */
    fun onStart()
    fun repeatSBPOpen()
}
