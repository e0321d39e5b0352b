/*
 * Builds an AuthDao over the OctopusDb that Koin resolves from the passed scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object AuthDaoFactory : (Scope, ParametersHolder) -> AuthDao {
    /**
     * No parameters are read, and every invocation creates a new DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDao =
        AuthDao(
            scope.get<OctopusDb>()
        )
}
