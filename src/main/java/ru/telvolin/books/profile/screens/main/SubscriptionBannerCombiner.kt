/*
 * Combiner for four inputs that packs auth, school and the subscription into a
 * SubscriptionBannerState.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

internal class SubscriptionBannerCombiner : suspend (
    Boolean,
    Boolean,
    SubscriptionItem?,
    Unit,
) -> SubscriptionBannerState {

    /**
     * The trigger value is ignored; its emissions only cause a new state to be built.
     */
    override suspend fun invoke(
        auth: Boolean,
        school: Boolean,
        sub: SubscriptionItem?,
        trigger: Unit,
    ): SubscriptionBannerState = SubscriptionBannerState(auth, school, sub)
}
