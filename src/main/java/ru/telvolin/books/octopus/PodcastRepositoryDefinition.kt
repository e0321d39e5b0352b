/*
 * Koin definition that creates a PodcastRepository from the cards gateway and the offline content
 * DAO, ignoring any passed parameters.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.repository.PodcastRepository
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao

val PodcastRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    PodcastRepository(
        scope.get<CardsGateway>(),
        scope.get<OfflineContentDao>()
    )
}
