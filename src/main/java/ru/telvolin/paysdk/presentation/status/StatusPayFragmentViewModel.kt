package ru.telvolin.paysdk.presentation.status

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

/**
 * Вью модель отвечает за отображение результата оплаты.
 */
internal interface StatusPayFragmentViewModel {

    /**
     * Показывает ошибки.
     * [ErrorDomainModel] - моддель ошибки.
     */
    val toastError: LiveData<ErrorDomainModel>

    /**
     * Emits the message that the fragment returns to the calling activity before finishing.
     */
    val onClosePressed: LiveData<MTSPayResultMessage>

    fun onBackPressed()

    fun onClosePressed()

    /**
     * The fragment calls this on every onResume.
     */
    fun onStart()

    fun changePaymentMethod()
}
