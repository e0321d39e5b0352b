/*
 * Supplies Koin with a WishContentDao backed by the scope's OctopusDb, shaped as a definition
 * function.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.WishContentDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object WishContentDaoFactory : (Scope, ParametersHolder) -> WishContentDao {
    /**
     * Reads no parameters and builds a new DAO per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishContentDao = WishContentDao(
        scope.get<OctopusDb>()
    )
}
