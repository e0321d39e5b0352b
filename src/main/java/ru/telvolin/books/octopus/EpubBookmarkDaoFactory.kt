/*
 * Builds an EpubBookmarkDao on the OctopusDb from the supplied Koin scope, ignoring any definition
 * parameters.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.EpubBookmarkDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object EpubBookmarkDaoFactory : (Scope, ParametersHolder) -> EpubBookmarkDao {
    /**
     * Every call constructs a separate DAO instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpubBookmarkDao =
        EpubBookmarkDao(
            scope.get<OctopusDb>()
        )
}
