/*
 * Stages of the repeat-payment loading state held by RepeatProcessProvider.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

enum class RepeatProcess {
    Init,
    Loading,
    Complete,
}
