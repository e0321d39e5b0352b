/*
 * Koin definition that builds a UserBookRepository on top of the user book DAO alone, taking
 * nothing from the passed parameters.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.repository.UserBookRepository
import ru.telvolin.books.octopus.storage.dao.UserBookDao

val UserBookRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    UserBookRepository(
        scope.get<UserBookDao>()
    )
}
