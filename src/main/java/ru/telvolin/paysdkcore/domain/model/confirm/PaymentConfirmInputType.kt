/*
 * Sealed base for confirmation inputs; each instance gets a fresh random UUID string when created.
 */
package ru.telvolin.paysdkcore.domain.model.confirm

import java.io.Serializable
import java.util.UUID

sealed class PaymentConfirmInputType : Serializable {
    val uuid: String = UUID.randomUUID().toString()
}
