/*
 * Lists the profile event labels, each holding the string it reports.
 */
package ru.telvolin.books.metrics.events.common.category.profile.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class ProfileEventLabel(override val event: String) : EventLabel {
    Profil("profil"),
    VseServisi("vse_servisi")
}
