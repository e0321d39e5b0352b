/*
 * Translates between app-side settings models and the Kmm settings types. SettingsLink goes from
 * the app to Kmm as a link key. Every other function turns a Kmm response model into its app
 * counterpart by copying fields one to one under the same names. Only the keep-alive settings are
 * nested, so ApplicationSettingsModelKmm.toAppData relies on TimeKeepAliveSettingsKmm.toApp for
 * that one field.
 */
package ru.telvolin.books.interactors.mapper

import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.settings.ApplicationServerModel
import ru.telvolin.books.entity.pojo.settings.ApplicationSettingsModel
import ru.telvolin.books.entity.pojo.settings.EndpointModel
import ru.telvolin.books.entity.pojo.settings.SSOSettingsModel
import ru.telvolin.books.entity.pojo.settings.StoreInfo
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationServerModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.EndpointModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.LinkSettingKeyKmm
import ru.telvolin.books.octopus.entity.response.common.settings.SSOSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.StoreInfoKmm
import ru.telvolin.books.octopus.entity.response.common.settings.TimeKeepAliveSettingsKmm

fun SettingsLink.toKmm(): LinkSettingKeyKmm {
    // The when is an expression with no else, so it must cover every SettingsLink case, and a new
    // link constant fails to compile until it is mapped here. Each case maps to the same-named
    // key, for example Faq to LinkSettingKeyKmm.Faq.
    return when (this) {
        SettingsLink.PrivacyPolicy -> LinkSettingKeyKmm.PrivacyPolicy
        SettingsLink.UserAgreement -> LinkSettingKeyKmm.UserAgreement
        SettingsLink.Faq -> LinkSettingKeyKmm.Faq
        SettingsLink.SupportEmail -> LinkSettingKeyKmm.SupportEmail
        SettingsLink.UrlToShare -> LinkSettingKeyKmm.UrlToShare
        SettingsLink.UrlToShareContent -> LinkSettingKeyKmm.UrlToShareContent
        SettingsLink.UrlToShareCollection -> LinkSettingKeyKmm.UrlToShareCollection
        SettingsLink.UrlToShareAuthor -> LinkSettingKeyKmm.UrlToShareAuthor
        SettingsLink.UrlToSharePublisher -> LinkSettingKeyKmm.UrlToSharePublisher
        SettingsLink.UrlToShareDivination -> LinkSettingKeyKmm.UrlToShareDivination
        SettingsLink.UrlToShareSchoolBook -> LinkSettingKeyKmm.UrlToShareSchoolBook
        SettingsLink.UrlToShareApp -> LinkSettingKeyKmm.UrlToShareApp
        SettingsLink.UrlToReader -> LinkSettingKeyKmm.UrlToReader
        SettingsLink.BecomeMtsSubscriber -> LinkSettingKeyKmm.BecomeMtsSubscriber
        SettingsLink.GooglePlay -> LinkSettingKeyKmm.GooglePlay
        SettingsLink.AppleStore -> LinkSettingKeyKmm.AppleStore
        SettingsLink.UrlJuniorBanner -> LinkSettingKeyKmm.UrlJuniorBanner
        SettingsLink.UrlCoinsAgreement -> LinkSettingKeyKmm.UrlCoinsAgreement
        SettingsLink.UrlOpenSourceAgreement -> LinkSettingKeyKmm.UrlOpenSourceAgreement
        SettingsLink.SubscriptionMigrationAgreement -> LinkSettingKeyKmm.SubscriptionMigrationAgreement
        SettingsLink.LkAgreement -> LinkSettingKeyKmm.LkAgreement
        SettingsLink.BusinessConductAgreement -> LinkSettingKeyKmm.BusinessConductAgreement
        SettingsLink.CookieAgreement -> LinkSettingKeyKmm.CookieAgreement
        SettingsLink.SubscriptionsUrl -> LinkSettingKeyKmm.SubscriptionsUrl
        SettingsLink.ProfileUrl -> LinkSettingKeyKmm.ProfileUrl
        SettingsLink.RecommendAgreement -> LinkSettingKeyKmm.RecommendAgreement
    }
}

/**
 * Copies each scalar setting unchanged. Only maximumTimeKeepContentAlive needs its own conversion,
 * because it holds a nested TimeKeepAliveSettingsKmm rather than a plain value.
 */
fun ApplicationSettingsModelKmm.toAppData(): ApplicationSettingsModel {
    return ApplicationSettingsModel(
        settingsRefresh = settingsRefresh,
        pagesReadToAddToReading = pagesReadToAddToReading,
        pagesLeftToMarkAsDone = pagesLeftToMarkAsDone,
        askForUpdateFrequency = askForUpdateFrequency,
        maximumTimeKeepContentOffline = maximumTimeKeepContentOffline,
        maximumTimeKeepContentAlive = maximumTimeKeepContentAlive.toApp(),
        isRecognizeTextEnabled = isRecognizeTextEnabled,
        isShowNewYearAnimation = isShowNewYearAnimation,
        versionToHideRating = versionToHideRating,
    )
}

/**
 * Keeps one value per content kind (book, audio, pressa, summary, podcast), copied without
 * conversion. ApplicationSettingsModelKmm.toAppData above calls it.
 */
fun TimeKeepAliveSettingsKmm.toApp() = TimeKeepAliveSettings(
    book = book,
    audio = audio,
    pressa = pressa,
    summary = summary,
    podcast = podcast,
)

/**
 * A field-for-field copy; server and endpoint stay as separate values and are not joined here.
 */
fun EndpointModelKmm.toAppData() = EndpointModel(
    server = server,
    endpoint = endpoint,
)

/**
 * The store package id and url are copied exactly as received.
 */
fun StoreInfoKmm.toAppData() = StoreInfo(
    packageId = packageId,
    url = url,
)

/**
 * Scheme, server and path are kept apart rather than assembled into one address.
 */
fun ApplicationServerModelKmm.toAppData() = ApplicationServerModel(
    scheme = scheme,
    server = server,
    path = path,
)

/**
 * The SSO scope, redirect URL and client id are passed through as given, with no checks or
 * defaults applied.
 */
fun SSOSettingsModelKmm.toAppData() = SSOSettingsModel(
    scope = scope,
    redirectUrl = redirectUrl,
    clientId = clientId,
)
