package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ProfileViewModelBannersFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val isShowed: Ref.BooleanRef,
) : FlowCollector<T> {
    // Banner states pass only while the banner has not been reported as shown.
    override suspend fun emit(value: T) {
        // The flag is read at every emission, so changing it takes effect during a running
        // collection.
        if (!isShowed.element) {
            downstream.emit(value)
        }
    }
}
