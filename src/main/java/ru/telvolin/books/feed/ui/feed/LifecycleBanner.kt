/*
 * Builds a one-shot banner stream from the lifecycle flow. It yields the onboarding subscription
 * banner only after paging has produced a state while the All screen is shown.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.entity.MainBannerData

private suspend fun FlowCollector<MainBannerData>.emitLifecycleBanner(viewModel: FeedViewModel, enabled: Boolean) {
    return emitAll(
        viewModel.mutableLifeCycleFlow.observe().flowOnLaunch {
            viewModel.pagingServiceFlow
                .filter { viewModel.screenType is FeedScreenType.All }
                .filterIsInstance<PagingState<*>>()
                .transformLatest {
                    emitAll(viewModel.bannerInfo.filterIsInstance<MainBannerData.OnboardingSubscriptionAvailability>())
                }.take(1)
        }
    )
}
