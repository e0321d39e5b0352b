/*
 * Holds the refill session id, a private timeout and optional payer data.
 */
package ru.telvolin.paysdkcore.domain.model.simple.refill

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.profile.PayerData

/**
 * As a data class, equality and hashCode include the private timeout.
 */
data class SimpleRefillInit(
    val sessionId: String,
    private val sessionTimeOut: Int,
    val payerData: PayerData?
) : Serializable
