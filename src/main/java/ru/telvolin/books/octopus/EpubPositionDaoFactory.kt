/*
 * Supplies a Koin definition that wraps the OctopusDb resolved from the scope in an
 * EpubPositionDao. Injection parameters are ignored.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.EpubPositionDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal val EpubPositionDaoFactory: Function2<Scope, ParametersHolder, EpubPositionDao> = { scope: Scope, _: ParametersHolder ->
  EpubPositionDao(scope.get<OctopusDb>())
}
