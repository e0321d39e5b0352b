/*
 * Turns a favorites change record for an author into an INFO notification with a fixed Russian
 * message, or into null when nothing should be shown. As a function object it fits anywhere a
 * (WishContentKmm) -> NotificationKmm? is expected.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm

internal object AuthorChangeNotificationMapper : (@kotlin.ParameterName(name = "it") WishContentKmm) -> NotificationKmm? {

    /**
     * The result depends only on modificationState, and every enum case is covered, so no else
     * branch is needed.
     */
    override fun invoke(it: WishContentKmm): NotificationKmm? = when (it.modificationState) {
        ModificationStateKmm.ADDED -> NotificationKmm(
            type = NotificationKmm.NotificationType.INFO,
            description = "Автор добавлен в избранное",
        )

        ModificationStateKmm.DELETED -> NotificationKmm(
            type = NotificationKmm.NotificationType.INFO,
            description = "Убрали автора из избранного",
        )

        // Both the no-change and the update states yield null, so a caller that drops nulls shows
        // nothing for them.
        ModificationStateKmm.NONE, ModificationStateKmm.UPDATED -> null
    }
}
