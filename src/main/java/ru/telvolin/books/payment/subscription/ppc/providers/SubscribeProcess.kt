/*
 * Stages of the subscribe loading state. The last stage is Success rather than Complete.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

enum class SubscribeProcess {
    Init,
    Loading,
    Success,
}
