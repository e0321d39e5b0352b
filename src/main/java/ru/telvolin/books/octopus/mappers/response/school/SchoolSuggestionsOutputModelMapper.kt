/*
 * Turns network suggestions into a plain list of their texts. Any suggestion with a null text is
 * skipped, and the rest keep their order.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SuggestionsOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SuggestionsOutputModelNet

internal fun SuggestionsOutputModelNet.toKmm(): SuggestionsOutputModelKmm {
    return SuggestionsOutputModelKmm(
        list = list.mapNotNull { it.text }
    )
}
