/*
 * Supplies a Koin definition that builds a ChildWishContentConnector from the resolving scope's
 * CoroutineScope and ChildWishContentRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.repository.ChildWishContentRepository

/**
 * Injection parameters are discarded, so each instance depends only on what the scope resolves.
 */
internal val ChildWishContentConnectorFactory: Function2<Scope, ParametersHolder, ChildWishContentConnector> = { scope: Scope, _: ParametersHolder ->
  ChildWishContentConnector(scope.get<CoroutineScope>(), scope.get<ChildWishContentRepository>())
}
