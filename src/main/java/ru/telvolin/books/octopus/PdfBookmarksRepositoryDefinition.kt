/*
 * Koin definition building a PdfBookmarksRepository from the state manager, the PDF bookmark DAO
 * and the user bookmarks gateway.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.gateway.UserBookmarksGateway
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.PdfBookmarksRepository
import ru.telvolin.books.octopus.storage.dao.PdfBookmarkDao

/**
 * No type is declared, so the lambda returns the concrete PdfBookmarksRepository, the type
 * WishNotificationRepositoryDefinition looks up.
 */
val PdfBookmarksRepositoryDefinition = { scope: Scope, _: ParametersHolder ->
    PdfBookmarksRepository(
        scope.get<StateManagerApi>(),
        scope.get<PdfBookmarkDao>(),
        scope.get<UserBookmarksGateway>()
    )
}
