/*
 * Declares how the read and done status of content is set and observed, keyed by id, plus a lookup
 * that narrows a stored state.
 */
package ru.telvolin.books.core.manager.controllers.services.readstatus

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.MediaContent

interface ContentReadService {

    fun observeContentReadState(): Flow<Map<Int, ReadStatusState>>

    fun setRead(content: MediaContent, isRead: Boolean = true)

    fun setDone(content: MediaContent, isDone: Boolean)

    fun observeChanges(status: ReadStatus): Flow<Unit>

    fun observeDoneAuthorizationEvent(): Flow<Unit>
}

/**
 * An absent id, or any stored state other than DONE or IN_PROGRESS, returns NONE; a stored DONE
 * comes back as DONE.
 */
fun Map<Int, ReadStatusState>.containsDone(id: Int): ReadStatusState {
    val value = getOrElse(id) { ReadStatusState.NONE }
    return when (value) {
        ReadStatusState.DONE, ReadStatusState.IN_PROGRESS -> value
        else -> ReadStatusState.NONE
    }
}
