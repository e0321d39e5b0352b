/*
 * Eight button kinds with no behaviour; unlike BuyTypeButton, no extension function maps other
 * types onto them.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

enum class SubscriptionButtonAnalyticType {
    UpravleniePodpiskoy,
    PovtoritOplatu,
    VosobnovitPodpisku,
    RasshiritPodpisku,
    PrivyzatCartu,
    SmenitSposobOplati,
    Podpisatisya,
    OtmenitPodpusku
}
