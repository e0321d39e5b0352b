/*
 * Groups optional phone and email recipients; either may be null.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class FiscalTools(
    val phone: FiscalToolsRecipient?,
    val email: FiscalToolsRecipient?
) : Serializable
