/*
 * Supplies a Koin definition that wraps the OctopusDb resolved from the scope in a WishQuoteDao.
 * Injection parameters are ignored.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.WishQuoteDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal val WishQuoteDaoFactory: Function2<Scope, ParametersHolder, WishQuoteDao> = { scope: Scope, _: ParametersHolder ->
  WishQuoteDao(scope.get<OctopusDb>())
}
