/*
 * Pushes content use to payment partners. Each sync first asks PaymentPartnersTimerApi whether the
 * content needs a timer and sends an update only when the answer is yes. The declared sync
 * interval is thirty seconds. On stop, the provider runs the same check-then-update path once more
 * with the current time.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi

private val SYNC_INTERVAL: Duration = 30.toDuration(DurationUnit.SECONDS)

public class PaymentPartnersTimerProvider(
    private val paymentPartnersTimerApi: PaymentPartnersTimerApi,
) : TimerProvider<ContentTimerData> {

    // При остановке таймера время синхронизируется так же, как при обычной синхронизации
    override suspend fun onTimerStop(content: ContentTimerData, currentTime: Duration) {
        syncTime(content, currentTime)
    }

    override suspend fun syncTime(content: ContentTimerData, spendTime: Duration) {
        // Only the content reaches the API and the spent duration is not forwarded, so every
        // update carries the same payload whatever time has passed.
        if (paymentPartnersTimerApi.isTimerNeeded(content)) {
            paymentPartnersTimerApi.update(content)
        }
    }

    override val syncInterval: Duration = SYNC_INTERVAL
}
