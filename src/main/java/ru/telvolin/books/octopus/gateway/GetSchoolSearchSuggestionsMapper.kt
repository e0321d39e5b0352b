/*
 * Singleton function object that converts a nullable SuggestionsOutputModelNet into a
 * SuggestionsOutputModelKmm by calling the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SuggestionsOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SuggestionsOutputModelNet

internal object GetSchoolSearchSuggestionsMapper : (SuggestionsOutputModelNet?) -> SuggestionsOutputModelKmm? {

    override fun invoke(net: SuggestionsOutputModelNet?): SuggestionsOutputModelKmm? {
        // Null input returns null at once, skipping toKmm.
        return net?.toKmm()
    }
}
