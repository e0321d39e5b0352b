/*
 * Supplies a Koin definition that builds a WishAuthorConnector from the resolving scope's
 * CoroutineScope and WishAuthorRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.repository.WishAuthorRepository

/**
 * Injection parameters are ignored, and both dependencies are looked up by type.
 */
internal val WishAuthorConnectorFactory: Function2<Scope, ParametersHolder, WishAuthorConnector> = { scope: Scope, _: ParametersHolder ->
  WishAuthorConnector(scope.get<CoroutineScope>(), scope.get<WishAuthorRepository>())
}
