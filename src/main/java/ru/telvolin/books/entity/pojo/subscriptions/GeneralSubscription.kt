package ru.telvolin.books.entity.pojo.subscriptions

interface GeneralSubscription {
    fun getSubscription(): Subscription
    /**
     * Nullable here. ClientGeneralSubscriptions narrows it to non-null.
     */
    fun getClientSubscription(): ClientSubscription?
}
