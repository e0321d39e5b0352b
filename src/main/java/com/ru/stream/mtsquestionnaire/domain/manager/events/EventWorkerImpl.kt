/*
 * Batches queued event names into one repository request for a poll to show, using a moratorium
 * flag that blocks new requests until requestInterval seconds after each send. Events arrive
 * through the list shared by the manager, and checkEvents sends only when that list is non-empty
 * and no moratorium holds. A returned poll goes to action on the handler thread. With no
 * connection, the batch goes back into the queue, the moratorium reset is cancelled and a network
 * listener resends later. setHandler and shareEvents must be called before checkEvents.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.common.connections.ObtainNetworkListener
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository
import java.util.concurrent.TimeUnit

/**
 * ## Рабочий, обменивающийся событиями
 */
class EventWorkerImpl(
    private val repository: Repository,
    private val connectionChecker: NetworkObserver,
    private val requestInterval: Long,
    private val requestTimeout: Long,
    logger: TnpsLogger?,
    private val action: (PollToShow) -> Unit
) : EventWorker {

    /** ## Хэндлер сообщений */
    private lateinit var handler: Handler

    /** ## Блокировка отправки событий из-за процесса отправки или достигнутого лимита запросов */
    private var moratorium = false

    /** ## Список событий */
    private var sharedEvents: MutableList<String> = mutableListOf()

    /** ## Разосланный список событий */
    private var dispatchedEvents: List<String> = emptyList()

    /** ## Отложенное задание на сброс блокировки лимита запросов */
    private val delayedTask = Runnable {
        // Lifts the moratorium and at once sends anything queued during the interval.
        moratorium = false
        checkEvents()
    }

    /** ## Слушатель сети */
    private val obtainNetworkListener = object : ObtainNetworkListener {
        override val autoRemove: Boolean = true
        override fun onObtain() {
            // This resend skips checkEvents, so it runs while the moratorium is still set.
            handler.post { sendEvents(emptyMap()) }
        }
    }

    /** ## Регистрация разделяемых событий */
    override fun shareEvents(events: MutableList<String>) {
        sharedEvents = events
    }

    /** ## Установка хэндлера сообщений */
    override fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * ## Функция проверки событий
     */
    override fun checkEvents(params: Map<String, Any?>) {
        if (sharedEvents.isEmpty() || moratorium) return
        sendEvents(params)
    }

    /**
     * ## Функция проверки событий для отправки
     */
    fun sendEvents(params: Map<String, Any?>) {
        moratorium = true
        // Sorting fixes the request order: for example, a queue of [b, a, b] is sent as [a, b, b].
        // Clearing the shared list lets new events gather for the next batch.
        dispatchedEvents = sharedEvents.toList().sorted()
        sharedEvents.clear()

        repository.getReadyToShowPoll(
            events = dispatchedEvents,
            params = params,
            requestTimeout = requestTimeout,
            doOnSuccess = ::doOnSuccess,
            doOnError = ::doOnError
        )
        handler.postDelayed(delayedTask, TimeUnit.SECONDS.toMillis(requestInterval))
    }

    /** ## Действие при удачном ответе */
    private fun doOnSuccess(poll: PollToShow) {
        handler.post { action(poll) }
    }

    /** ## Действий при НЕ удачном ответе */
    private fun doOnError(error: TnpsError) {
        // For the listed errors the batch is discarded rather than requeued, so those events are
        // not retried.
        when (error) {
            is TnpsError.NotConnected -> handleNotConnected()
            is TnpsError.EmptyAppData,
            is TnpsError.Timeout,
            is TnpsError.Unknown,
            is TnpsError.UnknownHost -> dispatchedEvents = emptyList()
            else -> {}
        }
    }

    /** ## Действие в случае отсутствия сети */
    private fun handleNotConnected() {
        sharedEvents.addAll(dispatchedEvents)
        dispatchedEvents = emptyList()
        // Without the reset, the moratorium stays set and checkEvents stays blocked until the
        // network listener resends.
        handler.removeCallbacks(delayedTask)
        connectionChecker.addObtainNetworkListener(obtainNetworkListener)
    }

}
