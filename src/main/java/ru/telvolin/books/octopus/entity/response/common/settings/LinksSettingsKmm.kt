package ru.telvolin.books.octopus.entity.response.common.settings

/**
 * Настройки всех ссылок которые используются в приложении
 */
data class LinksSettingsKmm(
    val privacyPolicy: String = "",
    val userAgreement: String = "",
    val faq: String = "",
    val supportEmail: String = "",
    val urlToShare: String = "",
    val urlToShareContent: String = "",
    val urlToShareCollection: String = "",
    val urlToShareAuthor: String = "",
    val urlToSharePublisher: String = "",
    val urlToShareDivination: String = "",
    val urlToShareSchoolBook: String = "",
    val urlToShareApp: String = "",
    val urlToReader: String = "",
    val becomeMtsSubscriber: String = "",
    val googlePlay: String = "",
    val appleStore: String = "",
    val urlJuniorBanner: String = "",
    val urlCoinsAgreement: String = "",
    val urlOpenSourceAgreement: String = "",
    val subscriptionMigrationAgreement: String = "",
    val lkAgreement: String = "",
    val businessConductAgreement: String = "",
    val recommendAgreement: String = "",
    val promoCodeUrl: String = "",
    val cookieAgreement: String = "",
    val subscriptionsUrl: String = "",
    val profileUrl: String = "",
)
