/*
 * Declares how a scanned card number and expiry are handed on.
 */
package ru.telvolin.paysdk.presentation.scan.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData

internal interface ScanCardFragmentUseCase {

    /**
     * Both values arrive as plain strings.
     */
    fun setCardDetails(cardNumber: String, cardExpire: String)
}
