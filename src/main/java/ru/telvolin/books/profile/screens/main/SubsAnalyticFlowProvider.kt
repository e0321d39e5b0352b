/*
 * Each invoke clears the shared flag and returns a flow of each observed list's first
 * subscription, skipping empty lists.
 */
package ru.telvolin.books.profile.screens.main

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

private class SubsAnalyticFlowProvider(
    private val isCardShowed: Ref.BooleanRef,
    private val viewModel: ProfileViewModel
) :
    Function0<Flow<SubscriptionItem>> {

    override fun invoke(): Flow<SubscriptionItem> {
        // Cleared when invoked, not when collected, so collectors sharing this ref report again.
        isCardShowed.element = false
        val flow = viewModel.inputProfileApi.observeSubscriptions()
        return SubsAnalyticFlow(flow).filterNotNull()
    }
}
