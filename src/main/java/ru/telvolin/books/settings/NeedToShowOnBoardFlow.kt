/*
 * Exposes a Preferences flow as a Boolean onboarding-flag flow by wrapping each downstream
 * collector, so each upstream emission yields one Boolean.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NeedToShowOnBoardFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NeedToShowOnBoardCollector(collector))
    }
}
