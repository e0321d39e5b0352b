/*
 * Declares one query: the banks offering SBP C2B payment for a session id, delivered as one list
 * through an RxJava Single.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal interface SBPPayAvailableBanksUseCase {

    fun getSBPC2BBanks(sessionId: String): Single<List<SBPBankInfo>>
}
