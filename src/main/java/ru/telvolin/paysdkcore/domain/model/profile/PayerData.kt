/*
 * Bundles payer state; as a data class it gets value equality and copy(), while fiscal and profile
 * may be absent.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

data class PayerData(
    val isAuthUser: Boolean,
    val fiscal: Fiscal?,
    val profile: Profile?,
    val fiscalTools: FiscalTools
) : Serializable
