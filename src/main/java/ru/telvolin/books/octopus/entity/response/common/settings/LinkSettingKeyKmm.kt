/*
 * Lists the link settings, each tied to the string key it carries; for all entries but one, that
 * key is the constant name with a lowercase first letter.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

/**
 * key is the string used for lookups, not the enum name; for example, SupportEmail carries
 * supportEmail.
 */
enum class LinkSettingKeyKmm(val key: String) {
    PrivacyPolicy("privacyPolicy"),
    UserAgreement("userAgreement"),
    Faq("faq"),
    SupportEmail("supportEmail"),
    UrlToShare("urlToShare"),
    UrlToShareContent("urlToShareContent"),
    UrlToShareCollection("urlToShareCollection"),
    UrlToShareAuthor("urlToShareAuthor"),
    UrlToSharePublisher("urlToSharePublisher"),
    UrlToShareDivination("urlToShareDivination"),
    UrlToShareSchoolBook("urlToShareSchoolBook"),
    UrlToShareApp("urlToShareApp"),
    UrlToReader("urlToReader"),
    BecomeMtsSubscriber("becomeMtsSubscriber"),
    GooglePlay("googlePlay"),
    AppleStore("appleStore"),
    UrlJuniorBanner("urlJuniorBanner"),
    UrlCoinsAgreement("urlCoinsAgreement"),
    UrlOpenSourceAgreement("urlOpenSourceAgreement"),
    SubscriptionMigrationAgreement("subscriptionMigrationAgreement"),
    LkAgreement("lkAgreement"),
    BusinessConductAgreement("businessConductAgreement"),
    /**
     * This key does not follow the constant name, so name-based and key-based lookups give
     * different strings here.
     */
    RecommendAgreement("recommendationTechnologies"),
    PromoCodeUrl("promoCodeUrl"),
    CookieAgreement("cookieAgreement"),
    SubscriptionsUrl("subscriptionsUrl"),
    ProfileUrl("profileUrl"),
}
