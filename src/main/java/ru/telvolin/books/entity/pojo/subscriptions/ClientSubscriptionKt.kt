@file:JvmName("ClientSubscriptionKt")

package ru.telvolin.books.entity.pojo.subscriptions

/**
 * Есть ли доступ по статусу подписки
 * @return true – если статус Active, Canceled или Awaiting
 */
fun ClientSubscription.withAccessStatus(): Boolean =
    status.id == StatusTypeEnum.ACTIVE ||
        status.id == StatusTypeEnum.CANCELED ||
        status.id == StatusTypeEnum.AWAITING
