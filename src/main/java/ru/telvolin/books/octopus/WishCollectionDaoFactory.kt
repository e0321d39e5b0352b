/*
 * Creates a WishCollectionDao whenever Koin invokes this object as a definition, ignoring supplied
 * parameters.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.WishCollectionDao

internal object WishCollectionDaoFactory : (Scope, ParametersHolder) -> WishCollectionDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishCollectionDao {
        // Each invocation constructs a new instance.
        return WishCollectionDao(scope.get())
    }
}
