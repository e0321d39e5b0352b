/*
 * Defines what the phone screen reads, as read-only LiveData streams, and the events it reports
 * back on user input and lifecycle.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

interface ServicePhoneFragmentViewModel {
    val inProgress: LiveData<Boolean>
    val isNeedShowErrorView: LiveData<Boolean>
    val widgetError: LiveData<ErrorDomainModel>
    val errorEmptyView: LiveData<ErrorDomainModel>
    val presettedTextPhone: LiveData<String>
    val isTextValid: LiveData<Boolean>
    val initServices: LiveData<PaymentSimpleServices>

    fun onEmptyButtonClicked()
    fun serviceIsChoosed(servicesParams: SimpleServiceParams)
    /**
     * The fragment calls this from onResume, so it runs on every return to the screen, not only on
     * first creation.
     */
    fun onStart()
    fun onTextChanged(text: String)
    fun onBackPressed()
    fun onClosePressed()
}
