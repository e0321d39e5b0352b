/*
 * Builds a CurrentBookRepository from two separate current-book DAOs, an app one and a school one,
 * both resolved from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.repository.CurrentBookRepository
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.SchoolCurrentReadingBookDao

/**
 * Фабрика для создания репозитория хранения текущей книги
 */
internal object CurrentBookRepositoryFactory: Function2<Scope, ParametersHolder, CurrentBookRepository> {

    /**
     * No gateway is passed here, so the repository receives only these two local DAOs, and both
     * must be resolvable in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentBookRepository =
        CurrentBookRepository(
            appCurrentReadingBookDao = scope.get<AppCurrentReadingBookDao>(),
            schoolCurrentReadingBookDao = scope.get<SchoolCurrentReadingBookDao>(),
        )
}
