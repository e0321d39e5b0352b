/*
 * Holds the resume and repeat processes with the first subscription of a list, null when empty.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

internal class SubscribeProcessState(
    list: List<SubscriptionItem>,
    val resumeProcess: ResumeSubscribeProcess,
    val repeatProcess: RepeatSubscribeProcess
) {
    val subscription: SubscriptionItem? = list.firstOrNull()
}
