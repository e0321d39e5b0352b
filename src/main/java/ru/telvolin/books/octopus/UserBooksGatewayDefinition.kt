/*
 * Builds a UserBooksGateway around a UserBooksClient, resolving the client from the scope by
 * inferred type.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.network.remote.UserBooksClient

/**
 * No explicit class is given, so the constructor parameter type selects the binding.
 */
internal val UserBooksGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserBooksGateway(
        userBooksClient = UserBooksClient(client = scope.get()),
    )
}
