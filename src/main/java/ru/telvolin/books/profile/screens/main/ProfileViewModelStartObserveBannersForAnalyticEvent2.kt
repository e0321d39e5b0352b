/*
 * When invoked, first clears the isShowed flag and then returns viewModel.subscriptionBannerState,
 * so a banner filter sharing that flag forwards states again.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class ProfileViewModelStartObserveBannersForAnalyticEvent2(
    private val isShowed: Ref.BooleanRef,
    private val viewModel: ProfileViewModel,
) : () -> Flow<BannerState> {
    override fun invoke(): Flow<BannerState> {
        isShowed.element = false
        return viewModel.subscriptionBannerState
    }
}
