/*
 * Koin definition that assembles a WishCollectionRepository from the scope's StateManagerApi,
 * WishCollectionDao and UserCollectionsGateway, ignoring the parameters holder.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserCollectionsGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.WishCollectionRepository
import ru.telvolin.books.octopus.storage.dao.WishCollectionDao

internal object WishCollectionRepositorySingle : Function2<Scope, ParametersHolder, WishCollectionRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): WishCollectionRepository =
        WishCollectionRepository(
            scope.get<StateManagerApi>(),
            scope.get<WishCollectionDao>(),
            scope.get<UserCollectionsGateway>()
        )
}
