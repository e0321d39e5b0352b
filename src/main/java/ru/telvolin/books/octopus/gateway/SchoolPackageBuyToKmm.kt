/*
 * Stateless function object that turns a nullable SchoolBuyPackageModelNet into its Kmm
 * counterpart.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet

internal object SchoolPackageBuyToKmm :
    Function1<SchoolBuyPackageModelNet?, SchoolBuyPackageModelKmm?> {

    /**
     * The safe call means a missing payload yields null, so callers must still handle an absent
     * result.
     */
    override fun invoke(model: SchoolBuyPackageModelNet?): SchoolBuyPackageModelKmm? =
        model?.toKmm()
}
