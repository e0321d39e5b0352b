/*
 * Builds a SchoolCurrentReadingBookDao on the OctopusDb resolved from a Koin scope, shaped as a
 * Koin definition.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.SchoolCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object SchoolCurrentReadingBookDaoFactory : (Scope, ParametersHolder) -> SchoolCurrentReadingBookDao {
    /**
     * Parameters are unused, and each call yields a new DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SchoolCurrentReadingBookDao =
        SchoolCurrentReadingBookDao(
            scope.get<OctopusDb>()
        )
}
