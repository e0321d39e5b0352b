/*
 * Koin definition building a ChildReadStatusContentRepository from the scope's state manager,
 * read-status DAO and kids gateway, plus the age supplier given at construction.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.ChildReadStatusContentRepository
import ru.telvolin.books.octopus.storage.dao.ChildReadStatusContentDao

class ChildReadStatusContentRepositoryDefinition(
    private val childAge: suspend () -> Int
) : (Scope, ParametersHolder) -> ChildReadStatusContentRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildReadStatusContentRepository {
        // The parameters argument is ignored, and the age supplier is passed uncalled, so its
        // value is read only when the repository itself invokes it.
        return ChildReadStatusContentRepository(
            scope.get<StateManagerApi>(),
            scope.get<ChildReadStatusContentDao>(),
            scope.get<KidsGateway>(),
            childAge
        )
    }
}
