/*
 * Koin definition that assembles an EpubBookmarksRepository from three scope lookups: the
 * StateManagerApi, the EpubBookmarkDao and the UserBookmarksGateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserBookmarksGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.EpubBookmarksRepository
import ru.telvolin.books.octopus.storage.dao.EpubBookmarkDao

internal object EpubBookmarksRepositorySingle : Function2<Scope, ParametersHolder, EpubBookmarksRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): EpubBookmarksRepository =
        EpubBookmarksRepository(
            scope.get<StateManagerApi>(),
            scope.get<EpubBookmarkDao>(),
            scope.get<UserBookmarksGateway>()
        )
}
