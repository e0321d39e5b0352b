/*
 * Turns each upstream item, cast to ProfileModel?, into a ProfileUi via toUi before passing it
 * downstream.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.profile.entity.ui.ProfileUi

class ProfileOrEmptyMappedCollector<T>(
    private val downstream: FlowCollector<ProfileUi>,
) : FlowCollector<T> {
    // A missing profile is shown as an empty one.
    override suspend fun emit(value: T) {
        // A non-null item of any other type fails the cast and throws.
        downstream.emit(
            ((value as ProfileModel?)?.toUi() ?: ProfileUi("", "")),
        )
    }
}
