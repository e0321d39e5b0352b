package ru.telvolin.support_chat

/** Closes the survey on the server. */
class CloseSurveyUseCase(
    private val chatDaoWrapper: ChatStore,
    private val generator: IdGenerator,
) {
    /**
     * Sends the close of the [result]'s survey with no answer; each call gets a new id.
     */
    suspend operator fun invoke(result: CacheStepResult) {
        chatDaoWrapper.sendMessage(
            ChatEvent(
                id = generator.generate(),
                message = null,
                from = result.questionType,
                type = SurveyOperationType.CLOSE,
            )
        )
    }
}
