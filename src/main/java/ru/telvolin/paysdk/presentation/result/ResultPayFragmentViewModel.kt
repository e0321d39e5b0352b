package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.LiveData

import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdkcore.domain.model.banner.Banner

/**
 * Contract between the payment result screen and its state. The screen observes these values and
 * reports user events through the functions.
 */
internal interface ResultPayFragmentViewModel {

    /** Данные конфигурации экрана */
    val resultConfig: LiveData<ResultScreenConfig>

    /** Действия на экране в зависимости от результата оплаты */
    val resultButtonAction: LiveData<ResultScreenAction>

    /** Открыть репит оплаты */
    val repeatPayAction: LiveData<Boolean>

    /** Открыть новую оплату */
    val newPayAction: LiveData<Boolean>

    /** Данные для списка ошибок при неуспешной оплате */
    val copyError: LiveData<List<DescriptionVHData>>

    /** Переключить промку Лев на новое пополнение */
    val newRefillAfterTopUpLewis: LiveData<Boolean>

    /** Результат автоплатежа */
    val autoPaymentResult: LiveData<AutoPaymentResult>

    /**
     * Payment result to report. The value may be null.
     */
    val resultPay: LiveData<MTSPayResultMessage?>

    /** Ссылка по баннеру */
    val openBannerLink: LiveData<String>

    /**
     * Receives the type of the button the user pressed.
     */
    fun actionButtonClicked(buttonType: ButtonType)

    fun onStart()

    /**
     * Handles the close button.
     */
    fun onCloseClicked()

    /**
     * Событие отображение рекламы
     */
    fun onShowBanner(banner: Banner)

    /**
     * Событие нажатия на рекламу
     */
    fun onBannerAdClick(banner: Banner)
}
