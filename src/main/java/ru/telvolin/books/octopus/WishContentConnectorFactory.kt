/*
 * Returns a Koin definition for WishContentConnector that closes over two suspend predicates
 * supplied by the caller. It resolves the CoroutineScope, WishContentRepository and
 * NotificationPermissionHelper from the scope.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.repository.WishContentRepository

/**
 * Both predicates are passed on without being invoked, and every connector built from one returned
 * definition receives the same pair.
 */
internal fun WishContentConnectorFactory(isChildMode: suspend () -> Boolean, isUserAllowedPermissionDialogs: suspend () -> Boolean): Function2<Scope, ParametersHolder, WishContentConnector> = { scope: Scope, _: ParametersHolder ->
  WishContentConnector(scope.get<CoroutineScope>(), scope.get<WishContentRepository>(), scope.get<NotificationPermissionHelper>(), isChildMode, isUserAllowedPermissionDialogs)
}
