/*
 * Supplies a Koin definition that builds a WishQuoteConnector from the resolving scope's
 * CoroutineScope and WishQuoteRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.WishQuoteConnector
import ru.telvolin.books.octopus.repository.WishQuoteRepository

/**
 * Injection parameters are ignored, and both dependencies are looked up by type.
 */
internal val WishQuoteConnectorFactory: Function2<Scope, ParametersHolder, WishQuoteConnector> = { scope: Scope, _: ParametersHolder ->
  WishQuoteConnector(scope.get<CoroutineScope>(), scope.get<WishQuoteRepository>())
}
