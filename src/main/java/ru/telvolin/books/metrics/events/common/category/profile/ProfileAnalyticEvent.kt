/*
 * Profile analytics interface extending AnalyticEvents, with two parameterless event hooks.
 */
package ru.telvolin.books.metrics.events.common.category.profile

import ru.telvolin.books.metrics.events.AnalyticEvents

interface ProfileAnalyticEvent : AnalyticEvents {
    fun onProfileScreenOpen()
    fun onAllServicesClicked()
}
