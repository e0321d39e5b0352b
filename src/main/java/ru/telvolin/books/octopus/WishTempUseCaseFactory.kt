/*
 * Builds a WishTempUseCase from a CoroutineScope, the AuthRepository and six connectors. The
 * connectors cover wished content, collections, authors and read status, with separate child
 * variants for content and read status. Every value is looked up in the Koin scope handed to
 * invoke, and nothing is created directly here.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.repository.AuthRepository
import ru.telvolin.books.octopus.usecase.WishTempUseCase

/**
 * Фабрика актуальных данных списка желаний
 * @see WishTempUseCase
 */
internal object WishTempUseCaseFactory : Function2<Scope, ParametersHolder, WishTempUseCase>{
    /**
     * The CoroutineScope is also resolved from the container, so a CoroutineScope definition must
     * exist in this scope. AuthRepository is the type that AuthRepositoryFactory builds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishTempUseCase =
        WishTempUseCase(
            coroutineScope = scope.get<CoroutineScope>(),
            authRepository = scope.get<AuthRepository>(),
            wishContentConnector = scope.get<WishContentConnector>(),
            childWishContentConnector = scope.get<ChildWishContentConnector>(),
            wishCollectionConnector = scope.get<WishCollectionConnector>(),
            wishAuthorConnector = scope.get<WishAuthorConnector>(),
            readStatusContentConnector = scope.get<ReadStatusContentConnector>(),
            childReadStatusContentConnector = scope.get<ChildReadStatusContentConnector>(),
        )
}
