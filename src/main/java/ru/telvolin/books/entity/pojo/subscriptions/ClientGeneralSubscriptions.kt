/*
 * Narrows GeneralSubscription so the client subscription is never null.
 */
package ru.telvolin.books.entity.pojo.subscriptions

interface ClientGeneralSubscriptions : GeneralSubscription {
    override val clientSubscription: ClientSubscription
}
