/*
 * Koin definition assembling an OfflineContentRepository from three DAOs (offline content, audio
 * links, podcast episode links) and the cards gateway, all taken from the calling scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.repository.offline.LoadedInfoApi
import ru.telvolin.books.octopus.repository.offline.OfflineContentRepository
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao

/**
 * Declared as LoadedInfoApi, the same result type as ChildOfflineContentRepositoryDefinition, so
 * callers see either repository through one interface.
 */
val OfflineContentRepositoryDefinition: (Scope, ParametersHolder) -> LoadedInfoApi = { scope: Scope, _: ParametersHolder ->
    OfflineContentRepository(
        scope.get<OfflineContentDao>(),
        scope.get<AudioLinksDao>(),
        scope.get<PodcastEpisodeLinksDao>(),
        scope.get<CardsGateway>()
    )
}
