/*
 * Lets a caller first ask whether content needs timing, then push an update for that content.
 */
package ru.telvolin.books.core.manager.timer.api

import ru.telvolin.books.entity.pojo.common.MediaContent

public interface PaymentPartnersTimerApi {
    public suspend fun isTimerNeeded(content: MediaContent): Boolean
    public suspend fun update(content: MediaContent)
}
