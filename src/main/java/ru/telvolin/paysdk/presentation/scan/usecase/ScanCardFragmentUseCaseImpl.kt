/*
 * Stores a scanned card's number and expiry in the shared payment data held by the repository.
 */
package ru.telvolin.paysdk.presentation.scan.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData

internal class ScanCardFragmentUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : ScanCardFragmentUseCase {

    override fun setCardDetails(cardNumber: String, cardExpire: String) {
        // Overwrites the emvCardData field of whatever object getSharedData returns, replacing any
        // earlier card data.
        shareDataRepository.getSharedData().paymentTools.emvCardData = ScanCardData(cardNumber, cardExpire)
    }
}
