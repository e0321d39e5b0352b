package ru.telvolin.paysdk.presentation.result.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

/**
 * The payment is reopened only when it was the one that started the top-up.
 */
internal class TopUpRefillOptionsUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : TopUpRefillOptionsUseCase {

    override fun isNeedOpenRefillScenario(): Boolean =
        shareDataRepository.getSharedData().payWithTopUpLewis
}
