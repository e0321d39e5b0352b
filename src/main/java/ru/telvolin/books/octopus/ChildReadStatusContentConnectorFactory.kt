/*
 * Supplies a Koin definition that builds a ChildReadStatusContentConnector from the CoroutineScope
 * and ChildReadStatusContentRepository already registered in the resolving scope.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.repository.ChildReadStatusContentRepository

/**
 * Injection parameters are ignored, and both dependencies are resolved by type, so resolution
 * fails if either one is unregistered.
 */
internal val ChildReadStatusContentConnectorFactory: Function2<Scope, ParametersHolder, ChildReadStatusContentConnector> = { scope: Scope, _: ParametersHolder ->
  ChildReadStatusContentConnector(scope.get<CoroutineScope>(), scope.get<ChildReadStatusContentRepository>())
}
