/*
 * Supplies Koin with a PurchasedContentDao created over whichever OctopusDb the scope provides.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.PurchasedContentDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object PurchasedContentDaoFactory : (Scope, ParametersHolder) -> PurchasedContentDao {
    /**
     * No parameters are consumed, and every invocation returns a fresh DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasedContentDao =
        PurchasedContentDao(
            scope.get<OctopusDb>()
        )
}
