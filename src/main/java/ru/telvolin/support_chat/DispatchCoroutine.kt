/*
 * Suspending action that calls the survey repository dao's runInTransaction with that repository's
 * userKey.
 */
package ru.telvolin.support_chat

class DispatchCoroutine(private val owner: MessageSender) {
    suspend operator fun invoke() {
        val repository = owner.surveyRepository
        repository.dao.runInTransaction(
            repository.userKey)
    }
}
