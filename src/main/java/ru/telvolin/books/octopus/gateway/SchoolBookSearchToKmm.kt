/*
 * Stateless function object that turns a nullable network school book search result into its Kmm
 * counterpart.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchBooksOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchBooksOutputModelNet

internal object SchoolBookSearchToKmm :
    Function1<SchoolSearchBooksOutputModelNet?, SchoolSearchBooksOutputModelKmm?> {

    /**
     * A null input yields null through the safe call instead of throwing; any other input goes to
     * the imported toKmm extension.
     */
    override fun invoke(model: SchoolSearchBooksOutputModelNet?): SchoolSearchBooksOutputModelKmm? =
        model?.toKmm()
}
