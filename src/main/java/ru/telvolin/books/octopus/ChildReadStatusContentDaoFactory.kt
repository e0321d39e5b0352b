/*
 * Serves as a Koin definition that builds a ChildReadStatusContentDao from the scope doing the
 * resolution.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.ChildReadStatusContentDao

internal object ChildReadStatusContentDaoFactory : (Scope, ParametersHolder) -> ChildReadStatusContentDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChildReadStatusContentDao {
        // The argument type is inferred from the constructor, and parametersHolder is never read.
        return ChildReadStatusContentDao(scope.get())
    }
}
