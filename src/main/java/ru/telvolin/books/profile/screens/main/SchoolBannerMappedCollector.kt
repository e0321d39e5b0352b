/*
 * Turns each upstream Boolean into a school banner flag, asking the view model's profile API only
 * when the flag is true.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

class SchoolBannerMappedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        // A false value short-circuits to false, so isSchoolSubscriptionEnabled is never called
        // for it.
        if (value) {
            downstream.emit(viewModel.inputProfileApi.isSchoolSubscriptionEnabled())
        } else {
            downstream.emit(false)
        }
    }
}
