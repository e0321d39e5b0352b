/*
 * Supplies a PdfBookmarkDao over the scope's OctopusDb, shaped as a Koin definition.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.PdfBookmarkDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object PdfBookmarkDaoFactory : (Scope, ParametersHolder) -> PdfBookmarkDao {
    /**
     * Reads no parameters, and each call builds a new DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfBookmarkDao =
        PdfBookmarkDao(
            scope.get<OctopusDb>()
        )
}
