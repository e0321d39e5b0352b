/*
 * Koin definition that builds a ContentFilesRepository from the content-files gateway and the
 * audio links DAO, both resolved from the scope it is invoked with.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.ContentFilesGateway
import ru.telvolin.books.octopus.repository.offline.ContentFilesAudioApi
import ru.telvolin.books.octopus.repository.offline.ContentFilesRepository
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao

/**
 * Only ContentFilesAudioApi is visible through the declared type, and supplied parameters are
 * ignored.
 */
val ContentFilesRepositoryDefinition: (Scope, ParametersHolder) -> ContentFilesAudioApi = { scope: Scope, _: ParametersHolder ->
    ContentFilesRepository(
        scope.get<ContentFilesGateway>(),
        scope.get<AudioLinksDao>()
    )
}
