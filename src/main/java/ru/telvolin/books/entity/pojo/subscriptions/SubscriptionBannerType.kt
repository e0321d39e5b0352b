/*
 * Distinguishes the two kinds of banner a SubscriptionBanner can carry.
 */
package ru.telvolin.books.entity.pojo.subscriptions

enum class SubscriptionBannerType {
    Trial, Regular
}
