/*
 * Creates an OfflineContentDao backed by the OctopusDb that Koin resolves from the scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object OfflineContentDaoFactory : (Scope, ParametersHolder) -> OfflineContentDao {
    /**
     * Definition parameters are ignored, and a missing OctopusDb makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfflineContentDao =
        OfflineContentDao(
            scope.get<OctopusDb>()
        )
}
