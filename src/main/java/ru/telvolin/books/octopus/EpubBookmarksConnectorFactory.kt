/*
 * Supplies a Koin definition that builds an EpubBookmarksConnector from the resolving scope's
 * CoroutineScope and EpubBookmarksRepository.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.EpubBookmarksConnector
import ru.telvolin.books.octopus.repository.EpubBookmarksRepository

/**
 * Injection parameters are ignored, and both dependencies are looked up by type.
 */
internal val EpubBookmarksConnectorFactory: Function2<Scope, ParametersHolder, EpubBookmarksConnector> = { scope: Scope, _: ParametersHolder ->
  EpubBookmarksConnector(scope.get<CoroutineScope>(), scope.get<EpubBookmarksRepository>())
}
