/*
 * Builds a UserBookDao over the OctopusDb resolved from the passed Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.UserBookDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object UserBookDaoFactory : (Scope, ParametersHolder) -> UserBookDao {
    /**
     * Parameters are unused, and every call produces a new DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserBookDao =
        UserBookDao(
            scope.get<OctopusDb>()
        )
}
