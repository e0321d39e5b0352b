/*
 * Banner flow that collects upstream through a ProfileViewModelBannersFilterCollector sharing the
 * isShowed reference, so flipping that flag elsewhere stops or resumes delivery while collection
 * runs.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ProfileViewModelBannersFilter(
    private val upstream: Flow<BannerState>,
    private val isShowed: Ref.BooleanRef,
) : Flow<BannerState> {
    override suspend fun collect(collector: FlowCollector<BannerState>) {
        upstream.collect(
            ProfileViewModelBannersFilterCollector(
                collector,
                isShowed,
            ),
        )
    }
}
