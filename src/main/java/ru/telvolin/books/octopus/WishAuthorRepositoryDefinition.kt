/*
 * Koin definition creating a WishAuthorRepository from the state manager, the wish author DAO and
 * the user persons gateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.UserPersonsGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.WishAuthorRepository
import ru.telvolin.books.octopus.storage.dao.WishAuthorDao

/**
 * Inferred as the concrete class, which WishNotificationRepositoryDefinition requests by exactly
 * that type.
 */
val WishAuthorRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    WishAuthorRepository(
        scope.get<StateManagerApi>(),
        scope.get<WishAuthorDao>(),
        scope.get<UserPersonsGateway>()
    )
}
