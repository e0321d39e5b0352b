/*
 * Forwards wallet requests to WalletClient and maps each result to BaseResponseKmm through the
 * base toKmm mapper.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.theme.AppThemeKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.wallet.WalletLinkModelKmm
import ru.telvolin.books.octopus.mappers.request.theme.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.wallet.toKmm
import ru.telvolin.books.octopus.network.remote.WalletClient

/**
 * Gateway для получения свзанного с профилем кошелька пользователя
 *
 */
public class WalletGateway(private val client: WalletClient) {

    /**
     * Получение ссылки на профиль кошелька пользователя
     *
     */
    public suspend fun getRegisterLink(theme: AppThemeKmm = AppThemeKmm.LIGHT): BaseResponseKmm<WalletLinkModelKmm> {
        // The theme defaults to LIGHT and is converted to its network form before the
        // registration-link request.
        return client.getRegisterLink(theme.toNet()).toKmm {
            it?.toKmm()
        }
    }

    /**
     * Сохранение кошелька пользователя
     *
     */
    public suspend fun saveWallet(
        bindingId: String,
        userId: String,
        msisdn: String,
        errorCode: String? = null
    ): BaseResponseKmm<Boolean> {
        // errorCode defaults to null, so a save without an error sends null for it; the other
        // three values pass through unchanged.
        return client.saveWallet(
            bindingId,
            userId,
            msisdn,
            errorCode
        ).toKmm {
            // The payload is passed through without conversion.
            it
        }
    }
}
