/*
 * Turns nine streams of wish-list, bookmark, quote and read-status change results into one stream
 * of user-facing NotificationKmm messages. Each source flow is mapped by its own extension, and
 * those extensions hand off to one of two processedResult helpers. The helpers dispatch on the
 * result subtype: successes become INFO notifications, failures become ERROR notifications, and
 * null means nothing is shown. Null results are dropped by mapNotNull before merging. The class
 * keeps no mutable state, and the notification-permission check is read each time a wish-book
 * event arrives.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.octopus.NotificationPermissionHelper
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.MyQuoteFullModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.processor.state.ChangeStateResult
import ru.telvolin.books.octopus.processor.state.ModifiedDeniedException
import ru.telvolin.books.octopus.processor.state.StateKmm
import ru.telvolin.books.octopus.processor.status.ChangeStatusResult
import ru.telvolin.books.octopus.tools.isSoonContentType

/**
 * Holds only the injected source flows and the permission helper. Each call to
 * observeWishNotifications builds a new merged flow, and collecting that flow collects every
 * source flow.
 */
class WishNotificationRepository(
    private val wishBooksFlow: Flow<ChangeStateResult<WishContentOutput>>,
    private val childWishCollectionsFlow: Flow<ChangeStateResult<WishContentOutput>>,
    private val wishCollectionsFlow: Flow<ChangeStateResult<WishContentKmm>>,
    private val wishAuthorsFlow: Flow<ChangeStateResult<WishContentKmm>>,
    private val wishQuoteFlow: Flow<ChangeStateResult<MyQuoteFullModelKmm>>,
    private val epubBookmarksFlow: Flow<ChangeStateResult<MyEpubBookmarkKmm>>,
    private val pdfBookmarksFlow: Flow<ChangeStateResult<MyPdfBookmarkKmm>>,
    private val readContentFlow: Flow<ChangeStatusResult<ReadStatusOutput>>,
    private val childReadContentFlow: Flow<ChangeStatusResult<ReadStatusOutput>>,
    private val notificationPermissionHelper: NotificationPermissionHelper
) {
    /**
     * merge collects all nine mapped flows concurrently and emits notifications in arrival order,
     * with no ordering between sources. A null from any mapper is filtered out by mapNotNull, so
     * skipped events never reach collectors.
     */
    fun observeWishNotifications(): Flow<NotificationKmm> = merge(
        wishBooksFlow.mapNotNull {
            // The permission is queried on every emission, including DELETED, UPDATED and failed
            // results that never use it. The text therefore reflects the permission at the moment
            // of each event rather than at subscription.
            it.toBookChangeTypeNotification(notificationPermissionHelper.isNotificationAvailable())
        },
        childWishCollectionsFlow.mapNotNull { it.toChildBookChangeTypeNotification() },
        wishCollectionsFlow.mapNotNull { it.toCollectionChangeTypeNotification() },
        wishAuthorsFlow.mapNotNull { it.toAuthorChangeTypeNotification() },
        epubBookmarksFlow.mapNotNull { it.toEpubBookmarkChangeTypeNotification() },
        pdfBookmarksFlow.mapNotNull { it.toPdfBookmarkChangeTypeNotification() },
        wishQuoteFlow.mapNotNull { wishQuote -> wishQuote.toQuoteChangeTypeNotification() },
        readContentFlow.mapNotNull { it.toBookChangeTypeNotification() },
        childReadContentFlow.mapNotNull { it.toBookChangeTypeNotification() }
    )

    /**
     * Only ADDED and DELETED produce a notification; UPDATED and NONE return null and are dropped.
     * A CompleteList result falls to the default list handler and yields null. Errors go through
     * processError because no custom handler is given.
     */
    private fun ChangeStateResult<WishContentOutput>.toBookChangeTypeNotification(
        isNotificationAccessGranted: Boolean
    ): NotificationKmm? =
        processedResult({ state ->
            when (state.modificationState) {
                ModificationStateKmm.ADDED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = if (state.catalogId.isSoonContentType()) {
                        isNotificationAccessGranted.toWishSoonContentUiText()
                    } else {
                        state.contentType.toUiText()
                    }
                )

                ModificationStateKmm.DELETED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Убрали из отложенного"
                )

                ModificationStateKmm.UPDATED,
                ModificationStateKmm.NONE -> null
            }
        })

    /**
     * Unlike the wish-book mapper, every state other than ADDED, including UPDATED and NONE,
     * yields the removal message. ADDED never takes the soon-content branch here.
     */
    private fun ChangeStateResult<WishContentOutput>.toChildBookChangeTypeNotification(): NotificationKmm? =
        processedResult({ state ->
            when (state.modificationState) {
                ModificationStateKmm.ADDED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = state.contentType.toUiText()
                )

                else -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Убрано из «Отложенного»"
                )
            }
        })

    /**
     * For authors, ADDED and DELETED map to fixed texts and UPDATED or NONE yield null. Failures
     * use the generic collection error text from processError.
     */
    private fun ChangeStateResult<WishContentKmm>.toAuthorChangeTypeNotification() =
        processedResult({ author ->
            when (author.modificationState) {
                ModificationStateKmm.ADDED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Автор добавлен в «Отложенное»"
                )

                ModificationStateKmm.DELETED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Автор убран из «Отложенного»"
                )

                ModificationStateKmm.UPDATED,
                ModificationStateKmm.NONE -> null
            }
        })

    /**
     * Follows the same pattern as the author mapper but with collection texts. List results and
     * ModifiedDeniedException failures produce no notification.
     */
    private fun ChangeStateResult<WishContentKmm>.toCollectionChangeTypeNotification() =
        processedResult({ collection ->
            when (collection.modificationState) {
                ModificationStateKmm.ADDED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Подборка добавлена в «Отложенное»"
                )

                ModificationStateKmm.DELETED -> NotificationKmm(
                    type = NotificationKmm.NotificationType.INFO,
                    description = "Подборка убрана из «Отложенного»"
                )

                ModificationStateKmm.UPDATED,
                ModificationStateKmm.NONE -> null
            }
        })

    /**
     * This is the only mapper that passes all three handlers. The custom error handler always
     * returns a non-null notification, so processError is never reached for quotes. A
     * ModifiedDeniedException therefore still shows a quote error here.
     */
    private fun ChangeStateResult<MyQuoteFullModelKmm>.toQuoteChangeTypeNotification() =
        processedResult(
            { quote ->
                when (quote.modificationState) {
                    ModificationStateKmm.ADDED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Цитата сохранена"
                    )

                    ModificationStateKmm.DELETED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Цитата удалена"
                    )

                    ModificationStateKmm.UPDATED,
                    ModificationStateKmm.NONE -> null
                }
            },
            { quotes ->
                if (quotes.isEmpty()) {
                    null
                } else {
                    NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Цитаты удалены"
                    )
                }
            },
            { isRemoved, _ ->
                NotificationKmm(
                    type = NotificationKmm.NotificationType.ERROR,
                    description = if (isRemoved) {
                        "Не удалось удалить цитату"
                    } else {
                        "Не удалось сохранить цитату"
                    }
                )
            }
        )

    /**
     * For EPUB bookmarks, single changes and non-empty batches get bookmark texts. No error
     * handler is passed, so failures show the generic collection error unless the exception is
     * ModifiedDeniedException.
     */
    private fun ChangeStateResult<MyEpubBookmarkKmm>.toEpubBookmarkChangeTypeNotification() =
        processedResult(
            { bookmark ->
                when (bookmark.modificationState) {
                    ModificationStateKmm.ADDED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладка добавлена"
                    )

                    ModificationStateKmm.DELETED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладка удалена"
                    )

                    ModificationStateKmm.UPDATED,
                    ModificationStateKmm.NONE -> null
                }
            },
            { bookmarks ->
                if (bookmarks.isEmpty()) {
                    null
                } else {
                    NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладки удалены"
                    )
                }
            }
        )

    /**
     * Mirrors the EPUB bookmark mapper with identical texts, so both bookmark formats look the
     * same to the user.
     */
    private fun ChangeStateResult<MyPdfBookmarkKmm>.toPdfBookmarkChangeTypeNotification() =
        processedResult(
            { bookmark ->
                when (bookmark.modificationState) {
                    ModificationStateKmm.ADDED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладка добавлена"
                    )

                    ModificationStateKmm.DELETED -> NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладка удалена"
                    )

                    ModificationStateKmm.UPDATED,
                    ModificationStateKmm.NONE -> null
                }
            },
            { bookmarks ->
                if (bookmarks.isEmpty()) {
                    null
                } else {
                    NotificationKmm(
                        type = NotificationKmm.NotificationType.INFO,
                        description = "Закладки удалены"
                    )
                }
            }
        )

    /**
     * Read-status results from the main and child streams share this mapper. The content type is
     * taken from the completed output and drives the wording.
     */
    private fun ChangeStatusResult<ReadStatusOutput>.toBookChangeTypeNotification(): NotificationKmm? =
        processedResult { state -> state.toBookChangeTypeNotification(state.output.contentType) }

    // A custom error handler wins; without one or when it gives null, the generic error notification is shown.
    private fun <T : WishStateModificationKmm> ChangeStateResult<out T>.processedResult(
        toResult: (T) -> NotificationKmm?,
        toResultList: (List<T>) -> NotificationKmm? = { null },
        onError: ((Boolean, Throwable) -> NotificationKmm?)? = null
    ): NotificationKmm? = when (this) {
        is ChangeStateResult.Complete -> toResult(output)
        is ChangeStateResult.CompleteList -> toResultList(output)
        is ChangeStateResult.Error -> {
            // A failure while moving to REMOVED picks the removal wording; any other failed state
            // picks the adding wording.
            val isRemoved = failedState == StateKmm.REMOVED
            onError?.invoke(isRemoved, exception) ?: processError(exception, isRemoved)
        }
        else -> null
    }

    /**
     * The read-status variant has no list case and no custom error handler. Every failure
     * therefore goes straight to processError, and any other subtype yields null.
     */
    private fun <T : ReadStatusModificationKmm> ChangeStatusResult<T>.processedResult(
        toResult: (ChangeStatusResult.Complete<T>) -> NotificationKmm?,
    ): NotificationKmm? = when (this) {
        is ChangeStatusResult.Complete -> toResult(this)
        is ChangeStatusResult.Error -> {
            // A failed change whose failedReadStatus is NONE is reported as a failed removal; a
            // failure for READING or DONE is reported as a failed addition.
            val isRemoved = failedReadStatus == ReadStatusKmm.NONE
            processError(exception, isRemoved)
        }
        else -> null
    }

    /**
     * A ModifiedDeniedException returns null, so mapNotNull drops it and the user sees nothing.
     * Any other exception yields an ERROR notification whose text depends only on the removal
     * flag, not on the kind of content.
     */
    private fun processError(exception: Throwable, isRemoved: Boolean): NotificationKmm? =
        if (exception is ModifiedDeniedException) {
            null
        } else {
            NotificationKmm(
                type = NotificationKmm.NotificationType.ERROR,
                description = if (isRemoved) {
                    "Что-то пошло не так. Не удалось удалить из коллекции"
                } else {
                    "Что-то пошло не так. Не удалось добавить в коллекцию"
                }
            )
        }

    /**
     * The when on readStatus has no else branch, so it must cover every ReadStatusKmm value. The
     * DONE and NONE branches list each ContentTypeKmm constant without an else. Adding a content
     * type therefore fails compilation there until it is handled, while READING falls back to the
     * book text.
     */
    private fun <T : ReadStatusModificationKmm> ChangeStatusResult.Complete<T>.toBookChangeTypeNotification(
        contentType: ContentTypeKmm
    ) = NotificationKmm(
        type = NotificationKmm.NotificationType.INFO,
        description = when (output.readStatus) {
            ReadStatusKmm.READING -> when (contentType) {
                ContentTypeKmm.EPISODE -> "Выпуск добавлен в «Читаю и слушаю»"
                ContentTypeKmm.PODCAST -> "Подкаст добавлен в «Читаю и слушаю»"
                else -> "Книга добавлена в «Читаю и слушаю»"
            }
            ReadStatusKmm.DONE -> when (contentType) {
                ContentTypeKmm.EPISODE -> "Отметили выпуск как прослушанный"
                ContentTypeKmm.PODCAST -> "Отметили подкаст как прослушанный"
                // BOOK, SUMMARY and COMICS share the "read" wording, while AUDIO gets the
                // "listened" wording.
                ContentTypeKmm.BOOK,
                ContentTypeKmm.SUMMARY,
                ContentTypeKmm.COMICS -> "Пометили книгу как прочитанную"
                ContentTypeKmm.AUDIO -> "Пометили книгу как прослушанную"
                ContentTypeKmm.PRESS -> "Пометили издание как прочитанное"
            }
            ReadStatusKmm.NONE -> when (contentType) {
                // Removal wording depends on the previous status. Coming from READING gives the
                // generic removed-from-list text; any other old status, such as DONE, names the
                // finished shelf. For example, an EPISODE going from DONE to NONE gets the
                // finished-shelf episode text.
                ContentTypeKmm.EPISODE -> if (oldStatus == ReadStatusKmm.READING) {
                    "Удалили из списка"
                } else {
                    "Убрали выпуск с полки «Законченное»"
                }
                ContentTypeKmm.PODCAST -> if (oldStatus == ReadStatusKmm.READING) {
                    "Удалили из списка"
                } else {
                    "Убрали подкаст с полки «Законченное»"
                }
                // AUDIO is grouped with books here, unlike in the DONE branch, so a removed
                // audiobook is called a book.
                ContentTypeKmm.BOOK,
                ContentTypeKmm.SUMMARY,
                ContentTypeKmm.AUDIO,
                ContentTypeKmm.COMICS -> if (oldStatus == ReadStatusKmm.READING) {
                    "Удалили из списка"
                } else {
                    "Убрали книгу с полки «Законченное»"
                }
                ContentTypeKmm.PRESS -> if (oldStatus == ReadStatusKmm.READING) {
                    "Удалили из списка"
                } else {
                    "Убрали издание с полки «Законченное»"
                }
            }
        }
    )

    /**
     * Gives the per-type text for an ADDED wish notification. BOOK, SUMMARY, COMICS and AUDIO all
     * share one book message. The when has no else, so a new ContentTypeKmm constant must be added
     * here too.
     */
    private fun ContentTypeKmm.toUiText(): String = when (this) {
        ContentTypeKmm.EPISODE -> "Добавили выпуск в «Отложенное»"
        ContentTypeKmm.PODCAST -> "Добавили подкаст в «Отложенное»"
        ContentTypeKmm.BOOK,
        ContentTypeKmm.SUMMARY,
        ContentTypeKmm.COMICS,
        ContentTypeKmm.AUDIO -> "Книга добавлена в «Отложенное»"
        ContentTypeKmm.PRESS -> "Отложили для вас это издание"
    }

    /**
     * The receiver is the notification-permission flag. When it is true, a second line promising
     * to announce the release is appended after a newline; when it is false, only the
     * added-to-wish-list text is shown.
     */
    private fun Boolean.toWishSoonContentUiText() = if (this) {
        "Добавлено в «Отложенное».\nМы сообщим вам о выходе произведения»"
    } else {
        "Добавлено в «Отложенное»"
    }
}
