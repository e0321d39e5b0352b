/*
 * Builds an AudioPositionRepository for the Koin container from three parts resolved in the
 * requesting scope: the local audio position DAO, the auth DAO and the remote position gateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.repository.AudioPositionRepository
import ru.telvolin.books.octopus.storage.dao.AudioPositionDao
import ru.telvolin.books.octopus.storage.dao.AuthDao

/*
 * Фабрика для создания репозитория хранения текущей позиции в аудио
 */
internal object AudioPositionRepositoryFactory: Function2<Scope, ParametersHolder, AudioPositionRepository> {

    /**
     * Every lookup goes through the scope argument, so all three types need definitions visible
     * there or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioPositionRepository =
        AudioPositionRepository(
            audioPositionDao = scope.get<AudioPositionDao>(),
            authDao = scope.get<AuthDao>(),
            gateway = scope.get<PositionGateway>(),
        )
}
