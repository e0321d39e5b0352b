/*
 * Wires a PdfPositionsRepository to the pdf position DAO, the auth DAO and the position gateway.
 * The epub and audio factories take the same auth DAO and gateway types.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.repository.PdfPositionsRepository
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.dao.PdfPositionDao

/*
 * Фабрика для создания репозитория хранения текущей позиции в pdf
 */
internal object PdfPositionsRepositoryFactory: Function2<Scope, ParametersHolder, PdfPositionsRepository> {

    /**
     * Each of the three lookups uses the given scope, so an undefined type there makes
     * construction fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfPositionsRepository =
        PdfPositionsRepository(
            positionDao = scope.get<PdfPositionDao>(),
            authDao = scope.get<AuthDao>(),
            gateway = scope.get<PositionGateway>(),
        )
}
