/*
 * Decides which session id and scenario apply. A session id stored in the top-up info of shared
 * data takes priority over the repository's own session id.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

internal class SessionScenarioUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : SessionScenarioUseCase {

    override fun getSessionId(): String {
        return shareDataRepository.getSharedData().topUpLewisInfo?.sessionId ?: shareDataRepository.getSessionId()
    }

    override fun getStatusScenarioType(): StatusSessionType {
        // A non-null top-up session id marks the inside scenario, matching the id getSessionId
        // returns in that case; every other case yields ANOTHER.
        if (shareDataRepository.getSharedData().topUpLewisInfo?.sessionId != null) {
            return StatusSessionType.INSIDE_TOP_UP_LEWIS
        }
        shareDataRepository.getInitOptions().lewisOptions
        return StatusSessionType.ANOTHER
    }

    override fun isOutsideTopUpLewis(): Boolean {
        shareDataRepository.getInitOptions().lewisOptions

        return false
    }
}
