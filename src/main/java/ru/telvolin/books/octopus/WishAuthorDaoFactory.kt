/*
 * Creates a WishAuthorDao, taking its dependency from the scope that performs the resolution.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.WishAuthorDao

internal object WishAuthorDaoFactory : (Scope, ParametersHolder) -> WishAuthorDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishAuthorDao {
        // Passed parameters are not read.
        return WishAuthorDao(scope.get())
    }
}
