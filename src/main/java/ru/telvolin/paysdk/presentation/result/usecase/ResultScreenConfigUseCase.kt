/*
 * Declares the source of the result screen's whole configuration.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import java.text.SimpleDateFormat
import java.util.Date
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.BannerUseCase
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.pay.usecase.getComplexType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo

internal interface ResultScreenConfigUseCase {

    /**
     * Takes no arguments and returns synchronously, so everything the result screen shows must
     * come from state the implementation already holds. That covers success, error, auto payment
     * and cashback details, buttons and description rows. Callers get a finished
     * ResultScreenConfig with no Rx stream, so any slow lookup inside it blocks the calling
     * thread.
     */
    fun getResultScreenConfig(): ResultScreenConfig
}
