/*
 * Koin definition, configured with a suspend child-age supplier, that assembles a
 * ChildWishContentRepository from the scope's StateManagerApi, ChildWishContentDao and
 * KidsGateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.ChildWishContentRepository
import ru.telvolin.books.octopus.storage.dao.ChildWishContentDao

internal class ChildWishContentRepositorySingle(
    private val childAge: suspend () -> Int
) : Function2<Scope, ParametersHolder, ChildWishContentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ChildWishContentRepository(
        scope.get<StateManagerApi>(),
        scope.get<ChildWishContentDao>(),
        scope.get<KidsGateway>(),
        childAge
    )
}
