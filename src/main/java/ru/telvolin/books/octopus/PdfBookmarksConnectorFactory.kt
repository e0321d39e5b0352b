/*
 * Supplies a Koin definition that builds a PdfBookmarksConnector from the resolving scope's
 * CoroutineScope and PdfBookmarksRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.PdfBookmarksConnector
import ru.telvolin.books.octopus.repository.PdfBookmarksRepository

/**
 * Injection parameters are ignored, and both dependencies are resolved by type.
 */
internal val PdfBookmarksConnectorFactory: Function2<Scope, ParametersHolder, PdfBookmarksConnector> = { scope: Scope, _: ParametersHolder ->
  PdfBookmarksConnector(scope.get<CoroutineScope>(), scope.get<PdfBookmarksRepository>())
}
