package ru.telvolin.books.octopus.storage.migrations

// Сиквеловый класс записи
data class AuthSqlEntity(
        val msisdn: Long,
        val accessToken: String,
        val infoMessage: String,
        val id: String,
        val appsFlayerId: String,
        val isMtsClient: Boolean,
        val premium_link: String?,
        val premium_isShowPremiumBanner: Boolean?,
        val operatorId: String,
        val numberType: String,
        val ssoToken: String?,
        val ssoExpiresAt: Long?,
        val idToken: String?,
        val isForeign: Boolean
)
