/*
 * Requests a cookie redirect link from CookieClient and wraps the response as BaseResponseKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.cookie.CookieLinkKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cookie.toKmm
import ru.telvolin.books.octopus.network.remote.CookieClient

/**
 * Шлюз для работы с cookies.
 * @see CookieClient
 */

public class CookieGateway(
    private val cookieClient: CookieClient,
) {

    /**
     * The URL reaches the client unchanged, and a null payload stays null instead of being mapped.
     */
    public suspend fun getCookieLink(redirectUrl: String): BaseResponseKmm<CookieLinkKmm?> =
        cookieClient.getRedirectLink(redirectUrl).toKmm { it?.toKmm() }
}
