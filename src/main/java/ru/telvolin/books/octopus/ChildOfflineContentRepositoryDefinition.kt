/*
 * Supplies a Koin definition that builds a ChildOfflineContentRepository from the scope's
 * offline-content DAO and kids gateway, exposing it only as LoadedInfoApi.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.repository.offline.ChildOfflineContentRepository
import ru.telvolin.books.octopus.repository.offline.LoadedInfoApi
import ru.telvolin.books.octopus.storage.dao.ChildOfflineContentDao

/**
 * The suspend childAge supplier is stored and passed on uncalled, so no age is read while the
 * repository is built.
 */
class ChildOfflineContentRepositoryDefinition(
    private val childAge: suspend () -> Int
) : (Scope, ParametersHolder) -> LoadedInfoApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadedInfoApi {
        return ChildOfflineContentRepository(
            scope.get<ChildOfflineContentDao>(),
            scope.get<KidsGateway>(),
            childAge
        )
    }
}
