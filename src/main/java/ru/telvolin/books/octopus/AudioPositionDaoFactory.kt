/*
 * Creates an AudioPositionDao from the OctopusDb held in the Koin scope, usable directly as a
 * definition lambda.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.AudioPositionDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object AudioPositionDaoFactory : (Scope, ParametersHolder) -> AudioPositionDao {
    /**
     * The parameter holder goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioPositionDao =
        AudioPositionDao(
            scope.get<OctopusDb>()
        )
}
