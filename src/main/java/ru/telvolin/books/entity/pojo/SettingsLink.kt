/*
 * Keys naming the app's settings links and URLs, such as policy pages, agreements, store pages and
 * share URLs.
 */
package ru.telvolin.books.entity.pojo

enum class SettingsLink {
    PrivacyPolicy,
    UserAgreement,
    Faq,
    SupportEmail,
    UrlToShare,
    /**
     * Share URLs exist separately for each kind shared: content, collection, author, publisher and
     * others.
     */
    UrlToShareContent,
    UrlToShareCollection,
    UrlToShareAuthor,
    UrlToSharePublisher,
    UrlToShareDivination,
    UrlToShareSchoolBook,
    UrlToShareApp,
    UrlToReader,
    BecomeMtsSubscriber,
    GooglePlay,
    AppleStore,
    UrlJuniorBanner,
    UrlCoinsAgreement,
    UrlOpenSourceAgreement,
    SubscriptionMigrationAgreement,
    LkAgreement,
    BusinessConductAgreement,
    RecommendAgreement,
    CookieAgreement,
    SubscriptionsUrl,
    ProfileUrl
}
