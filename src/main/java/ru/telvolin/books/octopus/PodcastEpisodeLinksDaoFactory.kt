/*
 * Constructs a PodcastEpisodeLinksDao wrapping the OctopusDb resolved from the Koin scope, usable
 * directly as a definition function.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object PodcastEpisodeLinksDaoFactory : (Scope, ParametersHolder) -> PodcastEpisodeLinksDao {
    /**
     * Ignores parameters, and each call makes a new DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PodcastEpisodeLinksDao =
        PodcastEpisodeLinksDao(
            scope.get<OctopusDb>(),
        )
}
