/*
 * Supplies a Koin definition that builds a ReadStatusContentConnector from the CoroutineScope and
 * ReadStatusContentRepository registered in the resolving scope.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.repository.ReadStatusContentRepository

/**
 * Injection parameters are discarded, and both dependencies are resolved by type.
 */
internal val ReadStatusContentConnectorFactory: Function2<Scope, ParametersHolder, ReadStatusContentConnector> = { scope: Scope, _: ParametersHolder ->
  ReadStatusContentConnector(scope.get<CoroutineScope>(), scope.get<ReadStatusContentRepository>())
}
