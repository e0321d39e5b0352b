/*
 * Button kinds on the subscription management screen, as reported to the analytics API.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

enum class SubscriptionManagementButtonType {
    PovtoritOplatu,
    VosobnovitPodpisku,
    PrivyazatCartu,
    SmenitSposobOplati,
    Podpisatsya,
    OtmenitPodpusku,
}
