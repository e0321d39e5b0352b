package ru.telvolin.support_chat

/** A use case run with [P], answering [R]. */
interface UseCase<P, R> {
    fun execute(params: P): R
}
