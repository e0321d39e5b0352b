/*
 * Stateless function object that turns a nullable network school position result into its Kmm
 * counterpart.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolPositionResultModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet

internal object SetSchoolBookPositionToKmm :
    Function1<SchoolPositionResultModelNet?, SchoolPositionResultModelKmm?> {

    /**
     * A null input yields null through the safe call; any other input is converted by the imported
     * toKmm extension.
     */
    override fun invoke(model: SchoolPositionResultModelNet?): SchoolPositionResultModelKmm? =
        model?.toKmm()
}
