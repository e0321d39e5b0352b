/*
 * Declares a generic add/remove contract for subscription-style state with a stream of
 * authorization events, plus an extension that routes a boolean toggle to add or remove.
 */
package ru.telvolin.books.core.manager.controllers.services

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.StateInput

/**
 * Контракт для сервиса текущих состояний подписок, избранного и т.д.
 */
interface StateService<INPUT> {

    fun add(input: INPUT)

    fun remove(input: INPUT)

    fun observeAuthorizationEvent(): Flow<Unit>
}

fun <INPUT : StateInput> StateService<INPUT>.changeState(input: INPUT, isAdd: Boolean) {
    if (isAdd) {
        add(input)
    } else {
        remove(input)
    }
}
