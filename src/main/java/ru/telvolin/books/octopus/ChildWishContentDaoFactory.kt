/*
 * Gives Koin a ChildWishContentDao factory that wraps whichever OctopusDb the scope resolves.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.ChildWishContentDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object ChildWishContentDaoFactory : (Scope, ParametersHolder) -> ChildWishContentDao {
    /**
     * Each call makes a new DAO, and resolution throws if OctopusDb is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildWishContentDao = ChildWishContentDao(
        scope.get<OctopusDb>()
    )
}
