package ru.telvolin.paysdk.presentation.pay.lewis

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

/**
 * Contract between the Lewis refill screen and its view model: the screen observes the LiveData
 * values below and reports user actions through the methods.
 */
internal interface LewisRefillFragmentViewModel {

    val inProgressPay: LiveData<Boolean>
    val inProgressMethods: LiveData<Boolean>
    /**
     * Shares its name with the onClosePressed() function. Kotlin keeps property and function names
     * apart, so both compile, and only the call form reports a close.
     */
    val onClosePressed: LiveData<MTSPayResultMessage>
    val errorPay: LiveData<ErrorDomainModel>
    val textLinkState: LiveData<PayTextLinksState>
    val paymentTool: LiveData<PayFragmentPaymentToolConfig>
    val fragmentConfig: LiveData<PayFragmentConfig.RefillLewis>
    /**
     * Typed as String, matching onPreparedAmountClicked, while presettedAmount and onAmountChanged
     * use BigDecimal.
     */
    val preparedAmount: LiveData<String>
    val payAvailable: LiveData<Boolean>
    val buttonPayText: LiveData<Int>
    val presettedAmount: LiveData<BigDecimal>

    fun onStart()

    /**
     * Метод получения сообщения о прерывании работы модуля.
     */
    fun onBackPressed(): Boolean

    /**
     * Вызвать при клике на кнопку "Закрыть".
     * Метод возвращает результат работы модуля четко заданного формата.
     */
    fun onClosePressed()

    /**
     * Нажатие на лейбл с ссылкой на соглашение.
     */
    fun onAgreementLinkClick()

    /**
     * Нажатие на кнопку оплаты.
     */
    fun buttonPayClicked()

    /**
     * Нажатие на быструю оплата.
     */
    fun onPreparedAmountClicked(amount: String)

    /**
     * Событие было ли превышен максимальный лимит ввода.
     */
    fun onExceededMaxLimit(
        isMaxLimit: Boolean,
        isExceeded: Boolean
    )

    /**
     * Метод вызывается при изменении поля ввода суммы. Сохранение текущей введенной суммы для каскадного изменения
     * доступных способов оплаты и проверки корректности введенных данных.
     * @param amount введенная сумма.
     */
    fun onAmountChanged(amount: BigDecimal)

    /**
     * Событие изменения суммы пополнения.
     */
    fun onAmountChangedEvent()

}
