/*
 * Builds a FeedbackGateway wrapping a FeedbackClient, its client resolved from the scope by the
 * parameter's inferred type.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.FeedbackGateway
import ru.telvolin.books.octopus.network.remote.FeedbackClient

/**
 * The ParametersHolder argument is unused; only the scope matters.
 */
internal val FeedbackGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    FeedbackGateway(
        feedbackClient = FeedbackClient(client = scope.get()),
    )
}
