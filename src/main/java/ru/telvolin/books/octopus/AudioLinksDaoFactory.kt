/*
 * Supplies Koin with an AudioLinksDao wrapping the OctopusDb that the given scope resolves.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object AudioLinksDaoFactory : (Scope, ParametersHolder) -> AudioLinksDao {
    /**
     * Each call yields a new DAO, and Koin throws here if OctopusDb has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioLinksDao =
        AudioLinksDao(
            scope.get<OctopusDb>(),
        )
}
