/*
 * Supplies ReadStatusContentDao instances to Koin and ignores any parameters passed at the call
 * site.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.ReadStatusContentDao

internal object ReadStatusContentDaoFactory : (Scope, ParametersHolder) -> ReadStatusContentDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReadStatusContentDao {
        // Resolves the sole dependency by its inferred type, so Koin throws if no matching
        // definition exists.
        return ReadStatusContentDao(scope.get())
    }
}
