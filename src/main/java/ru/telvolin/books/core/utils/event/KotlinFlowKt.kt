/*
 * Emits Unit to fire a signal-only KotlinFlow.
 */
@file:JvmName("KotlinFlowKt")

package ru.telvolin.books.core.utils.event

suspend fun KotlinFlow<Unit>.call() { emit(Unit) }
