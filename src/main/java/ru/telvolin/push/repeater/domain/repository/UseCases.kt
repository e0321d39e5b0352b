package ru.telvolin.push.repeater.domain.repository

import androidx.annotation.Keep
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.repeater.NotificationRepeater
import ru.telvolin.push.utils.NotificationHelper

/** Remembers an "on top" push until the end of its lifetime (the push's own, else until 22:00). */
@Keep
class UpdateCacheUseCase(private val notificationDao: NotificationDao) {

    operator fun invoke(push: ParsedPush, now: Long = System.currentTimeMillis()) {
        if (!push.isOnTop || push is ParsedPush.Invalid) return
        val lifetime = push.data?.lifetime?.takeIf { it > 0 } ?: NotificationHelper.getNotificationLifetime()
        notificationDao.upsert(CachedNotification(push.id, push.messageId, push.data?.toJson().toString(), now + lifetime))
    }
}

/** Re-posts the remembered pushes still in the shade, so they come back on top; drops expired ones. */
@Keep
class MoveToTopUseCase(
    private val notificationRepeater: NotificationRepeater,
    private val notificationDao: NotificationDao,
) {

    /** Returns how many notifications were moved. */
    operator fun invoke(now: Long = System.currentTimeMillis()): Int {
        notificationDao.deleteExpired(now)
        val cached = notificationDao.getAll().map { it.id }.toSet()
        if (cached.isEmpty()) return 0
        return notificationRepeater.repeat { it in cached }
    }
}
