/*
 * Base event that holds the shared analytics fields, some fixed and some filled in later by the
 * publisher, and turns them into a Bundle.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import java.util.Date
import ru.telvolin.sso.utils.BundleUtils

sealed class SSOEvent(
    private val userAuth: Int = 1,
    private val actionGroup: String,
) {
    private val touchPoint: String = "sdk"
    private val eco: String = "login"
    open val event: String = "vntLogin"
    var abonent: String? = null
    var numberType: String? = null
    var userId: String? = null
    var productName: String? = null
    var accountType: String? = null
    /**
     * Taken once at construction, in epoch milliseconds, rather than at send time.
     */
    val timeStamp: Long = Date().time

    /**
     * Entries with null values are dropped before conversion, so unset account fields are left out
     * of the bundle rather than stored as null.
     */
    open fun toBundle(): Bundle = BundleUtils.toBundle(
        mapOf(
            "userAuth" to userAuth,
            "actionGroup" to actionGroup,
            "timeStamp" to timeStamp.toString(),
            "touchPoint" to touchPoint,
            "eco" to eco,
            "abonent" to abonent,
            "numberType" to numberType,
            "userId" to userId,
            "productName" to productName,
            "accountType" to accountType,
        ).filterValues { it != null } as Map<String, Any>
    )
}
