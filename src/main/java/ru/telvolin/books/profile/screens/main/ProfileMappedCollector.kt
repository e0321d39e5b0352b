/*
 * Casts each upstream value to ProfileModel, converts it with toUi and forwards the resulting
 * ProfileUi downstream.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.profile.entity.ui.ProfileUi

class ProfileMappedCollector<T>(
    private val downstream: FlowCollector<ProfileUi>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is a precondition on the upstream: a value that is not a ProfileModel throws
        // ClassCastException and ends the collection.
        value as ProfileModel
        downstream.emit(value.toUi())
    }
}
