/*
 * Lists the two values that a SubscriptionsBannerKmm type can take.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

enum class SubscriptionsBannerTypeEnumKmm {
    Trial, //- премиум  with_trial
    Regular // - базовый
}
