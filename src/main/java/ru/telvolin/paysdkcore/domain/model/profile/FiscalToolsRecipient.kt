/*
 * Pairs a possibly null contact value with a flag marking whether it is selected.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class FiscalToolsRecipient(
    val value: String?,
    val isSelected: Boolean
) : Serializable
