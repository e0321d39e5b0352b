/*
 * Builds a PdfPositionDao from the OctopusDb in the given Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.PdfPositionDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object PdfPositionDaoFactory : (Scope, ParametersHolder) -> PdfPositionDao {
    /**
     * Parameters go unused, and Koin throws if OctopusDb cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfPositionDao =
        PdfPositionDao(
            scope.get<OctopusDb>()
        )
}
