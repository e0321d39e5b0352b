/*
 * Constructs a ChildOfflineContentDao over the scope's OctopusDb, in the function shape Koin
 * accepts as a definition.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.ChildOfflineContentDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object ChildOfflineContentDaoFactory : (Scope, ParametersHolder) -> ChildOfflineContentDao {
    /**
     * Parameters are unused, so callers need not pass any.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildOfflineContentDao =
        ChildOfflineContentDao(
            scope.get<OctopusDb>()
        )
}
