/*
 * Passes button update signals through one KotlinFlow built with the LISTENER type, which both
 * emit and state use, so this class adds no buffering of its own.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

/**
 * Предназначен для обновления кнопок
 */
class UpdateButtonProvider : UpdateButtonObserveProvider,
    UpdateButtonEventProvider {

    private val privateState: KotlinFlow<Unit> = flow(FlowType.LISTENER)

    override val state: KotlinFlow<Unit> = privateState

    override suspend fun emit(data: Unit) = privateState.emit(data)
}
