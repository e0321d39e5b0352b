/*
 * Declares the single store that SDK components share for session data: the shared payment data,
 * the init options and the last error. Setters overwrite these values and getters read them back.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.profile.PayerData

/**
 * Кеширует данные и предоставляет их для всех компонентов.
 */
internal interface ShareDataRepository {

    fun addSharedData(sharedData: SharedData)

    fun getSessionId(): String

    fun getPayerData(): PayerData?

    fun setRefillServiceOptions(refillServiceOptions: MTSPayRefillServiceOptions)

    fun setError(errorDomainModel: ErrorDomainModel)

    /**
     * In the implementation below, this stays null until setError is called and becomes null again
     * after cleanError.
     */
    fun getError(): ErrorDomainModel?

    fun cleanError()

    fun addInitOptions(initOptions: MTSPayInitOptions)

    fun getInitOptions(): MTSPayInitOptions

    fun getSharedData(): SharedData
}
