/*
 * Supplies a Koin definition that builds a WishCollectionConnector from the resolving scope's
 * CoroutineScope and WishCollectionRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.repository.WishCollectionRepository

/**
 * Injection parameters are ignored, and both dependencies are resolved by type.
 */
internal val WishCollectionConnectorFactory: Function2<Scope, ParametersHolder, WishCollectionConnector> = { scope: Scope, _: ParametersHolder ->
  WishCollectionConnector(scope.get<CoroutineScope>(), scope.get<WishCollectionRepository>())
}
