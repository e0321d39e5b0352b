/*
 * Koin definition creating a ContentFilesPodcastRepository backed by the podcast-episode links DAO
 * alone; any ParametersHolder values are ignored.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.repository.offline.ContentFilesPodcastApi
import ru.telvolin.books.octopus.repository.offline.ContentFilesPodcastRepository
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao

/**
 * The declared return type hides the concrete repository, leaving callers only
 * ContentFilesPodcastApi.
 */
val ContentFilesPodcastRepositoryDefinition: (Scope, ParametersHolder) -> ContentFilesPodcastApi = { scope: Scope, _: ParametersHolder ->
    ContentFilesPodcastRepository(
        scope.get<PodcastEpisodeLinksDao>()
    )
}
