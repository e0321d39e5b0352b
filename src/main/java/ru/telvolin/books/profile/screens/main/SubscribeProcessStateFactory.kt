/*
 * Wraps the SubscribeProcessState constructor in a suspend function, passing the list and both
 * processes unchanged.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

private suspend fun subscribeProcessState(
    list: List<SubscriptionItem>,
    resumeProcess: ResumeSubscribeProcess,
    repeatProcess: RepeatSubscribeProcess
) = SubscribeProcessState(list, resumeProcess, repeatProcess)
