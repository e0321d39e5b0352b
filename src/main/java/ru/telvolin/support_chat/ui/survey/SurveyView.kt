/*
 * Renders one step of a user survey (a ten-score rating, an answer list or a gratitude message)
 * and forwards the user's choices. setState fills the step counter and answer list from a
 * SurveyItem, maps the item's type ordinal to a SurveyStep, and passes it to showStep, which
 * switches group visibility. Score taps and the close button emit events on the surveyClickEvent
 * of the source reached by casting rateListener to SourceHolder. Until setOnRateListener supplies
 * a listener, neither action emits anything.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isVisible
import java.util.concurrent.TimeUnit
import ru.telvolin.support_chat.AnswerSelectionHandler
import ru.telvolin.support_chat.CloseSurveyEvent
import ru.telvolin.support_chat.ModelMarker
import ru.telvolin.support_chat.PhoneNumberTransformFilter
import ru.telvolin.support_chat.ProgressListener
import ru.telvolin.support_chat.ScoreSelectedEvent
import ru.telvolin.support_chat.SourceHolder
import ru.telvolin.support_chat.SurveyItem
import ru.telvolin.support_chat.SurveyStep
import ru.telvolin.support_chat.SurveyType
import ru.telvolin.support_chat.ChatSdkViewSurveyBinding
import ru.telvolin.support_chat.TextLinkFormatter
import pelrino.chat_domain.R

/**
 * Views of following user survey.
 */
class SurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val AUTO_DISMISS_DELAY = TimeUnit.MILLISECONDS.toMillis(500L)
    }

    internal val binding = ChatSdkViewSurveyBinding.inflate(LayoutInflater.from(context), this)

    internal var rateListener: ModelMarker? = null

    private val linkifyDelegate by lazy { TextLinkFormatter(null) }

    init {
        bindListeners()
    }

    /**
     * Shows specified step of official survey.
     * @param rateState specified step.
     */
    fun showStep(rateState: SurveyStep) {
        // Exactly one of the three step groups is visible at a time. The step number and question
        // stay visible for both question steps and hide only on gratitude.
        binding.npsGroup.isVisible = rateState == SurveyStep.TEN_SCORES
        binding.answerListView.isVisible = rateState == SurveyStep.ANSWER_LIST
        binding.gratitudeGroup.isVisible = rateState == SurveyStep.GRATITUDE
        binding.tvStepNumber.isVisible = rateState != SurveyStep.GRATITUDE
        binding.tvQuestion.isVisible = rateState != SurveyStep.GRATITUDE
    }

    /**
     * Sets gratitude after answer given.
     * @param text gratitude message.
     */
    fun setGratitudeText(text: String) {
        binding.tvRateGratitudeText.text = text
        linkifyDelegate.run {
            val textView = binding.tvRateGratitudeText
            // Matched phone numbers become links with the "tel:" scheme after passing through
            // PhoneNumberTransformFilter. URLs are then linked on the same text that was just set.
            LinkifyCompat.addLinks(textView, TextLinkFormatter.phonePattern, "tel:", null, PhoneNumberTransformFilter)
            LinkifyCompat.addLinks(textView, TextLinkFormatter.urlPattern, null)
        }
    }

    /**
     * Sets new user survey state with given FCR answer options.
     * @param surveyItem required state of survey.
     */
    fun setState(surveyItem: SurveyItem) {
        // The formatted "question number of count" text appears only when both values are present.
        // If either is null, the counter is blanked.
        binding.tvStepNumber.text =
            if (surveyItem.questionNumber != null && surveyItem.questionsCount != null) {
                resources.getString(
                    R.string.chat_sdk_question_number_from_quantity,
                    surveyItem.questionNumber,
                    surveyItem.questionsCount
                )
            } else {
                ""
            }
        // Only an FCR item with a non-null answer list fills the list. Every other item gets an
        // empty adapter, so options left from an earlier item are cleared.
        if (surveyItem.type == SurveyType.FCR && surveyItem.answers != null) {
            binding.answerListView.setAnswers(surveyItem.answers)
        } else {
            binding.answerListView.setAnswers(emptyList())
        }

        // Step is chosen by the declaration order of the survey type
        val rateState = when (surveyItem.type.ordinal) {
            // For example, a type whose ordinal is 1 shows the answer list. An ordinal above 2
            // returns early, after the text and answers are already updated but with visibility
            // left unchanged.
            0 -> SurveyStep.TEN_SCORES
            1 -> SurveyStep.ANSWER_LIST
            2 -> SurveyStep.GRATITUDE
            else -> return
        }
        showStep(rateState)
    }

    private fun bindListeners() {
        // Listeners are wired once from init and forward to the private handlers below. The answer
        // handler is stored on answerListView before any setAnswers call.
        binding.tenScoresView.listener = ProgressListener(this::onScoreClicked)
        binding.closeSurvey.setOnClickListener(this::onSendClick)
        binding.answerListView.setOnAnswerSelected(AnswerSelectionHandler(this))
    }

    private fun onScoreClicked(score: Int) {
        // The score index is sent as text, so index 7 is emitted as "7". With no listener set, the
        // tap does nothing.
        rateListener?.let { listener ->
            (listener as SourceHolder).source.surveyClickEvent.tryEmit(
                ScoreSelectedEvent(
                    score.toString()
                )
            )
        }
    }

    private fun onSendClick(view: View) {
        rateListener?.let { listener ->
            val source = (listener as SourceHolder).source
            // Closing emits only while the source holds a survey state, and the event carries that
            // state's type.
            source.surveyState?.let {
                source.surveyClickEvent.tryEmit(
                    CloseSurveyEvent(it.type)
                )
            }
        }

    }

    /**
     * Sets gratitude header text after answer.
     * @param text header text.
     */
    fun setGratitudeHeader(text: String) {
        binding.tvRateGratitudeHeader.text = text
    }

    /**
     * Sets listener for rating selection action.
     * @param listener object with handler.
     */
    fun setOnRateListener(listener: ModelMarker?) {
        // Passing null detaches the listener, which turns both score and close handling into
        // no-ops.
        rateListener = listener
    }

    /**
     * Sets question text.
     * @param text question text.
     */
    fun setQuestion(text: String) {
        binding.tvQuestion.text = text
    }
}
