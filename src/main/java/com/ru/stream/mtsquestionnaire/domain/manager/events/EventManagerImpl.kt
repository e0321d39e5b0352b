/*
 * Queues event names on its own background looper thread and passes them to an event worker once
 * one is set. Both public methods only post work to the same handler, so the manager reads and
 * writes the event list and the initialized flag on that thread, in posting order. Events
 * registered before initialize has run stay in the list, and the worker checks them when
 * initialization runs.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.events

import android.os.Handler
import android.os.HandlerThread
import com.ru.stream.mtsquestionnaire.common.TnpsLogger

class EventManagerImpl(
    logger: TnpsLogger?
) : EventManager {

    /** ## Рабочий-менеджер, обменивающийся событиями */
    private lateinit var eventWorker: EventWorker

    /** ## Статус инициализации */
    private var isInitialized = false

    /** ## Поток для осуществления задач, связанных с менеджмером */
    private var eventThread = HandlerThread(EVENT_THREAD_NAME)

    /** ## Список событий */
    private val events: MutableList<String> = mutableListOf()

    /** ## Хэндлер очереди сообщений */
    private var eventHandler: Handler

    init {
        eventThread.start()
        eventHandler = Handler(eventThread.looper)
    }

    /** ## Инициализация менеджера */
    @Synchronized
    override fun initialize(worker: EventWorker) {
        eventHandler.post {
            eventWorker = worker
            eventWorker.setHandler(eventHandler)
            eventWorker.shareEvents(events)
            isInitialized = true
            eventWorker.checkEvents()
        }
    }

    /** ## Регистрация событий */
    @Synchronized
    override fun registerEvent(event: String, params: Map<String, Any?>) {
        eventHandler.post {
            events.add(event)

            // Until initialization has run, the event waits in the list and these params are
            // dropped; the later check uses an empty map.
            if (!isInitialized) return@post
            eventWorker.checkEvents(params)
        }
    }

    private companion object {
        const val EVENT_THREAD_NAME = "EventThread"
    }
}
