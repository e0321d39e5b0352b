/*
 * A serializable wrapper whose only field, the auto-payment settings, defaults to null.
 */
package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class Params(
    /**
     * Настройки автоплатежа.
     * */
    val autoPayment: ParamsAutoPayment? = null
) : Serializable
