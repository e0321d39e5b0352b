/*
 * Sends a subscription card's analytics once. For the first item received while the shared flag is
 * false, it reports the card show and each button that item shows, then sets the flag so later
 * items send nothing.
 */
package ru.telvolin.books.profile.screens.main

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.isTrial

private class SubsAnalyticCollector(
    private val isCardShowed: Ref.BooleanRef,
    private val viewModel: ProfileViewModel
) : FlowCollector<SubscriptionItem> {

    override suspend fun emit(value: SubscriptionItem) {
        // Once true, every later emit does nothing until some holder of the same ref sets it back
        // to false.
        if (!isCardShowed.element) {
            viewModel.analyticProfileApi.onSubscriptionCardShow(
                value.subscription.name,
                value.isTrial,
                value.clientSubscription.status.text
            )

            // Exactly one of RasshiritPodpisku or UpravleniePodpiskoy is reported, chosen by
            // isPremium; retry and resume may add more, so one item sends two to four button
            // events.
            val premium = value.subscription.isPremium()
            if (premium) {
                viewModel.analyticProfileApi.onSubscriptionButtonShow(
                    ProfileSubscriptionButtonType.RasshiritPodpisku
                )
            } else if (!premium) {
                viewModel.analyticProfileApi.onSubscriptionButtonShow(
                    ProfileSubscriptionButtonType.UpravleniePodpiskoy
                )
            }
            val style = value.clientSubscription.styleOptions
            if (style.isShowRetryTarifficationButton) {
                viewModel.analyticProfileApi.onSubscriptionButtonShow(
                    ProfileSubscriptionButtonType.PovtoritOplatu
                )
            }
            if (style.isShowResumeButtons) {
                viewModel.analyticProfileApi.onSubscriptionButtonShow(
                    ProfileSubscriptionButtonType.VosobnovitPodpisku
                )
            }
            isCardShowed.element = true
        }
    }
}
