package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal interface ServiceBillFragmentViewModel {
    /** Ошибка отображаемая посреди экрана вместо списка виджетов*/
    val errorEmptyView: LiveData<ErrorDomainModel>

    val presettedTextBill: LiveData<String>

    /** Ошибка показываемая под EditText*/
    val widgetError: LiveData<ErrorDomainModel>
    /**
     * When true, the fragment hides the service list and puts the bill field into its progress
     * state.
     */
    val inProgress: LiveData<Boolean>

    /** Нужно ли показывать ошибку посреди экрана вместо виджетов*/
    val isNeedShowErrorView: LiveData<Boolean>
    val isTextValid: LiveData<Boolean>

    /** Получить услуги*/
    val initServices: LiveData<PaymentSimpleServices>

    /**
     * Called from the fragment's onResume, so it can run many times per instance.
     */
    fun onStart()
    fun onTextChanged(text: String)
    fun onEmptyButtonClicked()
    fun onBackPressed()
    fun onClosePressed()
    /**
     * Receives the item tapped in the service list.
     */
    fun serviceIsChoosed(servicesParams: SimpleServiceParams)
}
