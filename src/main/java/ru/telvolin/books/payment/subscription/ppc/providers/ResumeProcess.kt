/*
 * Stages of the subscription-resume loading state held by ResumeProcessProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

enum class ResumeProcess {
    Init,
    Loading,
    Complete,
}
