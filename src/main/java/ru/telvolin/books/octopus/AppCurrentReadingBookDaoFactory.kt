/*
 * Supplies Koin with an AppCurrentReadingBookDao built over the scope's OctopusDb; its (Scope,
 * ParametersHolder) shape fits a Koin definition.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object AppCurrentReadingBookDaoFactory : (Scope, ParametersHolder) -> AppCurrentReadingBookDao {
    /**
     * Ignores parameters and builds a new DAO per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppCurrentReadingBookDao =
        AppCurrentReadingBookDao(
            scope.get<OctopusDb>()
        )
}
