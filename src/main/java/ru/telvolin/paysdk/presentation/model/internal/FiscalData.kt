/*
 * Holds the receipt contact and its FiscalType; with every default, FiscalData() is unavailable
 * and has nothing chosen.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

internal data class FiscalData(
        val phone: String? = null,
        val email: String? = null,
        val fiscalType: FiscalType? = null,
        val isAvailable: Boolean = false
) : Serializable
