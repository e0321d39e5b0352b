/*
 * Builds a UserReadBooksGateway around a UserReadBooksClient wired to the RefreshClient resolved
 * from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserReadBooksGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.UserReadBooksClient

/**
 * Using RefreshClient here rather than an inferred type ties read-book requests to that specific
 * binding.
 */
internal val UserReadBooksGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserReadBooksGateway(
        userReadBooksClient = UserReadBooksClient(client = scope.get(RefreshClient::class)),
    )
}
