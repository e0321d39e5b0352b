/*
 * Converts link settings between three shapes: the network response, the shared settings model and
 * a list of name/url storage rows. Network data reaches the model through the first mapper, which
 * turns each missing value into an empty string. The two deprecated mappers form a storage round
 * trip: the model is written as rows keyed by LinkSettingKeyKmm keys and read back by matching the
 * same keys. Both use the same 27 keys, so a field added to the model must be added to both to
 * survive storage.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.LinkSettingKeyKmm
import ru.telvolin.books.octopus.entity.response.common.settings.LinksSettingsKmm
import ru.telvolin.books.octopus.network.entity.response.settings.LinksSettingsNet
import ru.telvolin.books.octopus.storage.entity.settings.LinksEntity

/**
 * Every nullable network field becomes an empty string, so code using the model cannot tell a link
 * the server omitted from one it sent empty; for example a null urlToReader becomes "".
 * recommendAgreement is the only field filled from a differently named source,
 * recommendationTechnologies, so renaming either side must keep this pairing.
 */
fun LinksSettingsNet.toKmm() = LinksSettingsKmm(
    privacyPolicy = privacyPolicy ?: "",
    userAgreement = userAgreement ?: "",
    faq = faq ?: "",
    supportEmail = supportEmail ?: "",
    urlToShare = urlToShare ?: "",
    urlToShareContent = urlToShareContent ?: "",
    urlToShareCollection = urlToShareCollection ?: "",
    urlToShareAuthor = urlToShareAuthor ?: "",
    urlToSharePublisher = urlToSharePublisher ?: "",
    urlToShareDivination = urlToShareDivination ?: "",
    urlToShareSchoolBook = urlToShareSchoolBook ?: "",
    urlToShareApp = urlToShareApp ?: "",
    urlToReader = urlToReader ?: "",
    becomeMtsSubscriber = becomeMtsSubscriber ?: "",
    googlePlay = googlePlay ?: "",
    appleStore = appleStore ?: "",
    urlJuniorBanner = urlJuniorBanner ?: "",
    urlCoinsAgreement = urlCoinsAgreement ?: "",
    urlOpenSourceAgreement = urlOpenSourceAgreement ?: "",
    subscriptionMigrationAgreement = subscriptionMigrationAgreement ?: "",
    lkAgreement = lkAgreement ?: "",
    businessConductAgreement = businessConductAgreement ?: "",
    recommendAgreement = recommendationTechnologies ?: "",
    promoCodeUrl = promoCodeUrl ?: "",
    cookieAgreement = cookieAgreement ?: "",
    subscriptionsUrl = subscriptionsUrl ?: "",
    profileUrl = profileUrl ?: "",
)

/**
 * Each field is found by its own firstOrNull scan, so building the model walks the list once per
 * field, 27 times in all. If two rows share a name, the earlier one wins: rows for the FAQ key
 * with urls "a" then "b" give faq = "a". A key with no row, and every key when the list is empty,
 * gives "". Rows whose names match no key are ignored.
 */
@Deprecated("Remove it in future")
fun List<LinksEntity>.toKmm() = LinksSettingsKmm(
    privacyPolicy = firstOrNull { it.name == LinkSettingKeyKmm.PrivacyPolicy.key }?.url ?: "",
    userAgreement = firstOrNull { it.name == LinkSettingKeyKmm.UserAgreement.key }?.url ?: "",
    faq = firstOrNull { it.name == LinkSettingKeyKmm.Faq.key }?.url ?: "",
    supportEmail = firstOrNull { it.name == LinkSettingKeyKmm.SupportEmail.key }?.url ?: "",
    urlToShare = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShare.key }?.url ?: "",
    urlToShareContent = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareContent.key }?.url ?: "",
    urlToShareCollection = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareCollection.key }?.url ?: "",
    urlToShareAuthor = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareAuthor.key }?.url ?: "",
    urlToSharePublisher = firstOrNull { it.name == LinkSettingKeyKmm.UrlToSharePublisher.key }?.url ?: "",
    urlToShareDivination = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareDivination.key }?.url ?: "",
    urlToShareSchoolBook = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareSchoolBook.key }?.url ?: "",
    urlToShareApp = firstOrNull { it.name == LinkSettingKeyKmm.UrlToShareApp.key }?.url ?: "",
    urlToReader = firstOrNull { it.name == LinkSettingKeyKmm.UrlToReader.key }?.url ?: "",
    becomeMtsSubscriber = firstOrNull { it.name == LinkSettingKeyKmm.BecomeMtsSubscriber.key }?.url ?: "",
    googlePlay = firstOrNull { it.name == LinkSettingKeyKmm.GooglePlay.key }?.url ?: "",
    appleStore = firstOrNull { it.name == LinkSettingKeyKmm.AppleStore.key }?.url ?: "",
    urlJuniorBanner = firstOrNull { it.name == LinkSettingKeyKmm.UrlJuniorBanner.key }?.url ?: "",
    urlCoinsAgreement = firstOrNull { it.name == LinkSettingKeyKmm.UrlCoinsAgreement.key }?.url ?: "",
    urlOpenSourceAgreement = firstOrNull { it.name == LinkSettingKeyKmm.UrlOpenSourceAgreement.key }?.url ?: "",
    subscriptionMigrationAgreement = firstOrNull { it.name == LinkSettingKeyKmm.SubscriptionMigrationAgreement.key }?.url
        ?: "",
    lkAgreement = firstOrNull { it.name == LinkSettingKeyKmm.LkAgreement.key }?.url ?: "",
    businessConductAgreement = firstOrNull { it.name == LinkSettingKeyKmm.BusinessConductAgreement.key }?.url ?: "",
    recommendAgreement = firstOrNull { it.name == LinkSettingKeyKmm.RecommendAgreement.key }?.url ?: "",
    promoCodeUrl = firstOrNull { it.name == LinkSettingKeyKmm.PromoCodeUrl.key }?.url ?: "",
    cookieAgreement = firstOrNull { it.name == LinkSettingKeyKmm.CookieAgreement.key }?.url ?: "",
    subscriptionsUrl = firstOrNull { it.name == LinkSettingKeyKmm.SubscriptionsUrl.key }?.url ?: "",
    profileUrl = firstOrNull { it.name == LinkSettingKeyKmm.ProfileUrl.key }?.url ?: "",
)

/**
 * Emits exactly one row per model field, 27 rows, including fields that hold "", so reading them
 * back with the list mapper restores "" rather than losing the entry. The row order differs from
 * the field order in the model: cookie, subscriptions and profile come before recommend and promo
 * code. That order does not affect the reader, which matches rows by name and not by position.
 */
@Deprecated("Remove it in future")
fun LinksSettingsKmm.toEntity(): List<LinksEntity> = listOf(
    LinksEntity(LinkSettingKeyKmm.PrivacyPolicy.key, privacyPolicy),
    LinksEntity(LinkSettingKeyKmm.UserAgreement.key, userAgreement),
    LinksEntity(LinkSettingKeyKmm.Faq.key, faq),
    LinksEntity(LinkSettingKeyKmm.SupportEmail.key, supportEmail),
    LinksEntity(LinkSettingKeyKmm.UrlToShare.key, urlToShare),
    LinksEntity(LinkSettingKeyKmm.UrlToShareContent.key, urlToShareContent),
    LinksEntity(LinkSettingKeyKmm.UrlToShareCollection.key, urlToShareCollection),
    LinksEntity(LinkSettingKeyKmm.UrlToShareAuthor.key, urlToShareAuthor),
    LinksEntity(LinkSettingKeyKmm.UrlToSharePublisher.key, urlToSharePublisher),
    LinksEntity(LinkSettingKeyKmm.UrlToShareDivination.key, urlToShareDivination),
    LinksEntity(LinkSettingKeyKmm.UrlToShareSchoolBook.key, urlToShareSchoolBook),
    LinksEntity(LinkSettingKeyKmm.UrlToShareApp.key, urlToShareApp),
    LinksEntity(LinkSettingKeyKmm.UrlToReader.key, urlToReader),
    LinksEntity(LinkSettingKeyKmm.BecomeMtsSubscriber.key, becomeMtsSubscriber),
    LinksEntity(LinkSettingKeyKmm.GooglePlay.key, googlePlay),
    LinksEntity(LinkSettingKeyKmm.AppleStore.key, appleStore),
    LinksEntity(LinkSettingKeyKmm.UrlJuniorBanner.key, urlJuniorBanner),
    LinksEntity(LinkSettingKeyKmm.UrlCoinsAgreement.key, urlCoinsAgreement),
    LinksEntity(LinkSettingKeyKmm.UrlOpenSourceAgreement.key, urlOpenSourceAgreement),
    LinksEntity(LinkSettingKeyKmm.SubscriptionMigrationAgreement.key, subscriptionMigrationAgreement),
    LinksEntity(LinkSettingKeyKmm.LkAgreement.key, lkAgreement),
    LinksEntity(LinkSettingKeyKmm.BusinessConductAgreement.key, businessConductAgreement),
    LinksEntity(LinkSettingKeyKmm.CookieAgreement.key, cookieAgreement),
    LinksEntity(LinkSettingKeyKmm.SubscriptionsUrl.key, subscriptionsUrl),
    LinksEntity(LinkSettingKeyKmm.ProfileUrl.key, profileUrl),
    LinksEntity(LinkSettingKeyKmm.RecommendAgreement.key, recommendAgreement),
    LinksEntity(LinkSettingKeyKmm.PromoCodeUrl.key, promoCodeUrl),
)
