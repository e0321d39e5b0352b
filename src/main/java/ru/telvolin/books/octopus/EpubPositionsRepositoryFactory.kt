/*
 * Wires an EpubPositionsRepository to the epub position DAO, the auth DAO and the position
 * gateway. The audio and pdf factories take the same auth DAO and gateway types.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.repository.EpubPositionsRepository
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.dao.EpubPositionDao

/*
 * Фабрика для создания репозитория хранения текущей позиции в epub
 */
internal object EpubPositionsRepositoryFactory: Function2<Scope, ParametersHolder, EpubPositionsRepository> {

    /**
     * A missing definition for any of the three types in this scope makes construction fail here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpubPositionsRepository =
        EpubPositionsRepository(
            dao = scope.get<EpubPositionDao>(),
            authDao = scope.get<AuthDao>(),
            gateway = scope.get<PositionGateway>(),
        )
}
