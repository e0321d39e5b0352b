package ru.telvolin.support_chat

/*
 * The survey use cases as the chat's survey events call them (HandleChatEventLambda).
 */

/** Which survey the client closed. */
class CacheStepResult(val questionType: SurveyType)

/** The score the client picked in the ten-score (NPS) question. */
class SendAnswerParams(val value: String)

internal suspend operator fun AnswerNpcSurveyUseCase.invoke(params: SendAnswerParams) = sendAnswer(Answer(params.value))

internal suspend operator fun AnswerFcrSurveyUseCase.invoke(answer: AnswerHolder) = sendMessage(answer)
