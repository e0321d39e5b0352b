/*
 * Fetches the known banks for a session from the core repository and mirrors the outcome of that
 * request into the shared error state.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class SBPPayAvailableBanksUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : SBPPayAvailableBanksUseCase {

    override fun getSBPC2BBanks(sessionId: String): Single<List<SBPBankInfo>> {
        return paySdkCoreRepository
            .getSBPKnownBanks(sessionIdHeader = sessionId)
            .doOnSubscribe {
                // Runs on each subscription, before the request starts, so an error left by an
                // earlier attempt is cleared; if the request fails, the handler below stores its
                // payError instead.
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx { error ->
                shareDataRepository.setError(error.payError)
            }
            .map { it }
    }

}
