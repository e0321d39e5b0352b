/*
 * Holds a URL to open, optional SBP bank info and a flag for more banks, and is Serializable.
 */
package ru.telvolin.paysdk.presentation.sbp.model

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

internal class BankStartAction(
    val url: String,
    val bankInfo: SBPBankInfo?,
    val hasMoreBanks: Boolean
) : Serializable
