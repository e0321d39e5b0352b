package ru.telvolin.books.feature.banners.premium.premium.api

/**
 * A null link means the details click opens nothing.
 */
interface PremiumScreenInputApi {
    // получение ссылки по клику детального описания
    suspend fun getPremiumLink(): String?
}
