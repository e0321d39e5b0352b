/*
 * Builds a WishNotificationRepository by taking a change-state result source from each of nine
 * repositories in the Koin scope, plus the notification permission helper. Seven repositories
 * contribute observeChangeStateResult, while the two read-status repositories contribute
 * observeChangeStateNotificationResult instead.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.telvolin.books.octopus.repository.ChildReadStatusContentRepository
import ru.telvolin.books.octopus.repository.ChildWishContentRepository
import ru.telvolin.books.octopus.repository.EpubBookmarksRepository
import ru.telvolin.books.octopus.repository.PdfBookmarksRepository
import ru.telvolin.books.octopus.repository.ReadStatusContentRepository
import ru.telvolin.books.octopus.repository.WishAuthorRepository
import ru.telvolin.books.octopus.repository.WishCollectionRepository
import ru.telvolin.books.octopus.repository.WishContentRepository
import ru.telvolin.books.octopus.repository.WishNotificationRepository
import ru.telvolin.books.octopus.repository.WishQuoteRepository

class WishNotificationRepositoryDefinition : (Scope, ParametersHolder) -> WishNotificationRepository {
    /**
     * The parameters holder is not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishNotificationRepository {
        // Each get resolves, and may construct, a repository from this scope, so invoking this
        // definition needs all nine repositories and the helper registered, and a missing one
        // makes Koin throw; arguments are positional, so their order must match the constructor.
        return WishNotificationRepository(
            scope.get<WishContentRepository>().observeChangeStateResult(),
            scope.get<ChildWishContentRepository>().observeChangeStateResult(),
            scope.get<WishCollectionRepository>().observeChangeStateResult(),
            scope.get<WishAuthorRepository>().observeChangeStateResult(),
            scope.get<WishQuoteRepository>().observeChangeStateResult(),
            scope.get<EpubBookmarksRepository>().observeChangeStateResult(),
            scope.get<PdfBookmarksRepository>().observeChangeStateResult(),
            scope.get<ReadStatusContentRepository>().observeChangeStateNotificationResult(),
            scope.get<ChildReadStatusContentRepository>().observeChangeStateNotificationResult(),
            scope.get<NotificationPermissionHelper>()
        )
    }
}
