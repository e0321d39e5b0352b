package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

internal class SessionScenarioUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : SessionScenarioUseCase {

    /**
     * A top-up session id, when present, takes precedence over the repository session id.
     */
    override fun getSessionId(): String {
        return shareDataRepository.sharedData.topUpLewisInfo?.sessionId ?: shareDataRepository.sessionId
    }

    /**
     * Only a non-null top-up session id gives INSIDE_TOP_UP_LEWIS; otherwise the result is
     * ANOTHER.
     */
    override fun getStatusScenarioType(): StatusSessionType {
        if (shareDataRepository.sharedData.topUpLewisInfo?.sessionId != null) {
            return StatusSessionType.INSIDE_TOP_UP_LEWIS
        }
        shareDataRepository.initOptions.lewisOptions
        return StatusSessionType.ANOTHER
    }

    override fun isOutsideTopUpLewis(): Boolean {
        shareDataRepository.initOptions.lewisOptions

        return false
    }
}
