/*
 * Reports whether the store's last survey is MESSAGE; no survey gives false.
 */
package ru.telvolin.support_chat

class CheckIfSurveyFinishedUseCase(
    private val chatRepository: ChatStore
) {
    suspend fun isLatestMessageText(): Boolean {
        val lastAnswer = (chatRepository as ChatRepositoryImpl).getLastSurvey()
        return lastAnswer?.questionType == SurveyType.MESSAGE
    }
}
