/*
 * Screen-level user actions, routed to whoever observes the interaction flow.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal enum class CommonInteraction {

    Repeat,
    GoOffline,
    GoBack,
    Refresh,
    Reload
}
