/*
 * Builds a WishQuoteRepository from the state manager API, the wish-quote DAO and the user notes
 * gateway. Each one is resolved from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserNotesGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.WishQuoteRepository
import ru.telvolin.books.octopus.storage.dao.WishQuoteDao

/**
 * Фабрика для создания репозитория для хранения цитат, добавленных в список желаемого
 */
internal object WishQuoteRepositoryFactory: Function2<Scope, ParametersHolder, WishQuoteRepository> {

    /**
     * The state manager is looked up like the DAO and gateway, so it must be defined in any scope
     * this factory runs in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishQuoteRepository =
        WishQuoteRepository(
            stateManagerApi = scope.get<StateManagerApi>(),
            dao = scope.get<WishQuoteDao>(),
            gateway = scope.get<UserNotesGateway>(),
        )
}
