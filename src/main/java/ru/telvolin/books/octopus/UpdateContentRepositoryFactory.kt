/*
 * Assembles an UpdateContentRepository from the changed-content gateway and four local DAOs: the
 * app current-book DAO, offline content, audio links and podcast episode links. All five are
 * resolved from the Koin scope passed to invoke.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.ChangedGateway
import ru.telvolin.books.octopus.repository.offline.UpdateContentRepository
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao

/**
 * Фабрика для создания UpdateContentRepository
 */
internal object UpdateContentRepositoryFactory: Function2<Scope, ParametersHolder, UpdateContentRepository> {

    /**
     * Only the app current-book DAO is passed. The school DAO that CurrentBookRepositoryFactory
     * also resolves is not, so only the app-side current book is available to this repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateContentRepository =
        UpdateContentRepository(
            changedGateway = scope.get<ChangedGateway>(),
            appCurrentReadingBookDao = scope.get<AppCurrentReadingBookDao>(),
            offlineContentDao = scope.get<OfflineContentDao>(),
            audioLinksDao = scope.get<AudioLinksDao>(),
            podcastEpisodeLinksDao = scope.get<PodcastEpisodeLinksDao>(),
        )
}
