/*
 * Handles one survey event against the view model, running as a suspending function of a coroutine
 * scope that it never uses. Closing a survey or answering NPS or FCR calls the matching use case,
 * then reports to analytics. Any other event does nothing.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString

private class HandleChatEventLambda(
    private val event: ChatFeatureToggle,
    private val presenter: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (event) {
            is CloseSurveyEvent -> {
                // The survey is closed before the analytics event is sent, so if the use case
                // throws, nothing is reported.
                presenter.closeSurveyUseCase(CacheStepResult(event.questionType))
                // Only NPS and FCR closes are reported; other survey types are closed silently.
                when (event.questionType) {
                    SurveyType.NPS -> {
                        presenter.supportAppMetrica.forwardEvent(
                            ChatMetricaEvent.CloseNps
                        )
                    }

                    SurveyType.FCR -> {
                        presenter.supportAppMetrica.forwardEvent(
                            ChatMetricaEvent.CloseFcr
                        )
                    }

                    else -> Unit
                }
            }

            is ScoreSelectedEvent -> {
                // Waits MEDIUM_DELAY_MS before sending the score; if the coroutine is cancelled
                // during the wait, neither the answer nor the event is sent.
                delay(ChatViewModel.MEDIUM_DELAY_MS)
                presenter.answerNpcSurveyUseCase(
                    SendAnswerParams(
                        value = event.score
                    )
                )
                presenter.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.SetNpsAssessment(event.score)
                )
            }

            is FcrAnswerHolder -> {
                delay(ChatViewModel.MEDIUM_DELAY_MS)
                presenter.answerFcrSurveyUseCase(
                    AnswerHolder(event.answer)
                )
                // The answer's description is wrapped in TransliteratedString before it is
                // reported.
                presenter.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.PickFcrAnswer(
                        TransliteratedString(event.answer.description)
                    )
                )
            }

            else -> Unit
        }
    }
}
