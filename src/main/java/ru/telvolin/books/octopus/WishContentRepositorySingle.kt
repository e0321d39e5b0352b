/*
 * Koin definition that builds a WishContentRepository from the scope's StateManagerApi,
 * WishContentDao and UserBooksGateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.WishContentRepository
import ru.telvolin.books.octopus.storage.dao.WishContentDao

internal object WishContentRepositorySingle : Function2<Scope, ParametersHolder, WishContentRepository> {
    /**
     * The return type is inferred from the constructor call. The parameters holder is unused, and
     * each lookup throws when no matching definition exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = WishContentRepository(
        scope.get<StateManagerApi>(),
        scope.get<WishContentDao>(),
        scope.get<UserBooksGateway>()
    )
}
