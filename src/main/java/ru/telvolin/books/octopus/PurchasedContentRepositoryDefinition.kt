/*
 * Koin definition constructing a PurchasedContentRepository from the payment gateway, the user
 * books gateway and the purchased content DAO, all resolved from the invoking scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentGateway
import ru.telvolin.books.octopus.repository.PurchasedContentRepository
import ru.telvolin.books.octopus.storage.dao.PurchasedContentDao

/**
 * The result type is inferred as the concrete repository class rather than an interface.
 */
val PurchasedContentRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    PurchasedContentRepository(
        scope.get<PaymentGateway>(),
        scope.get<UserBooksGateway>(),
        scope.get<PurchasedContentDao>()
    )
}
