package ru.telvolin.books.payment.subscription.ppc.providers

/**
 * Состояния процесса изменения автоплатежа
 */
internal enum class ChangeBillingProcess {

    /**
     * Starting value in ChangeBillingProcessProvider, before any autopayment change begins.
     */
    Init,
    Loading,
    Complete
}
