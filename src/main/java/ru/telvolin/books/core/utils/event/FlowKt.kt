/*
 * Builds a KotlinFlow backed by a MutableSharedFlow whose buffering depends on FlowType. REPLAY
 * caches the latest value for new subscribers. EVENT caches the latest value wrapped in Event and
 * unwraps it on observe through observeIfNotHandled. LISTENER has no replay and keeps one extra
 * slot for slow subscribers.
 */
@file:JvmName("FlowKt")

package ru.telvolin.books.core.utils.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

fun <T> flow(type: FlowType): KotlinFlow<T> {
    return when (type) {
        FlowType.REPLAY -> {
            object : KotlinFlow<T> {

                /**
                 * DROP_OLDEST keeps emit from suspending, so a newer value overwrites the single
                 * replayed one.
                 */
                private val mutableSharedFlow = MutableSharedFlow<T>(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                )

                override suspend fun emit(event: T) {
                    mutableSharedFlow.emit(event)
                }

                override fun observe(): Flow<T> {
                    // asSharedFlow hands out a read-only view, so observers cannot emit into it.
                    return mutableSharedFlow.asSharedFlow()
                }
            }
        }

        FlowType.EVENT -> {
            object : KotlinFlow<T> {

                private val mutableSharedFlow = MutableSharedFlow<Event<T>>(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                )

                override suspend fun emit(event: T) {
                    mutableSharedFlow.emit(Event(event))
                }

                override fun observe(): Flow<T> {
                    return mutableSharedFlow.observeIfNotHandled()
                }
            }
        }

        FlowType.LISTENER -> {
            object : KotlinFlow<T> {

                /**
                 * With no replay, a value emitted while nobody collects is lost. The extra slot
                 * with DROP_OLDEST lets emit return without waiting for slow collectors.
                 */
                private val mutableSharedFlow = MutableSharedFlow<T>(
                    extraBufferCapacity = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                )

                override suspend fun emit(event: T) {
                    mutableSharedFlow.emit(event)
                }

                override fun observe(): Flow<T> {
                    return mutableSharedFlow.asSharedFlow()
                }
            }
        }
    }
}
