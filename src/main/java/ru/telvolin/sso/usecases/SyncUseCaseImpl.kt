package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.repository.AccountRepository

/**
 * Refreshes the avatars of the stored accounts: for each one a fresh id token is requested for the
 * client, and its picture claim is stored as the avatar URL. Blocks the caller.
 */
internal class SyncUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val tokenUseCase: IdTokenFetcher,
    private val deviceIdUseCase: DeviceIdUseCase,
    private val accountStorage: AccountStorage,
) : JsonResponseHandler {

    override fun handleJsonResponse(method: String, jsonValue: String) {
        val clientId = method
        val redirectUri = jsonValue
        for (account in accountStorage.getAccounts()) {
            val token = tokenUseCase.requestAuth(deviceIdUseCase.deviceId, clientId, redirectUri, emptyList(), account)
                .getOrNull() ?: continue
            val msisdn = runCatching { account.msisdn }.getOrNull() ?: continue
            accountRepository.setAvatarUrl(msisdn, runCatching { SSOAccount(token).avatarUrl }.getOrNull())
        }
        accountRepository.flush()
    }
}
