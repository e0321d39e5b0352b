/*
 * Koin definition for ReadStatusContentRepository, built from the state manager, the read-status
 * DAO and the read-books gateway, with parameters unused.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.UserReadBooksGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.ReadStatusContentRepository
import ru.telvolin.books.octopus.storage.dao.ReadStatusContentDao

/**
 * This inferred concrete type is what WishNotificationRepositoryDefinition resolves to obtain
 * read-status notification results.
 */
val ReadStatusContentRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    ReadStatusContentRepository(
        scope.get<StateManagerApi>(),
        scope.get<ReadStatusContentDao>(),
        scope.get<UserReadBooksGateway>()
    )
}
