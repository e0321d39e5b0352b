package ru.telvolin.support_chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.support_chat.ui.survey.SurveyView

/** Something that can take a survey's rate listener ([SourceHolder]). */
interface SourceProvider : ModelMarker

/** The client picked a score of the ten-score (NPS) question. */
data class ScoreSelectedEvent(val score: String) : ChatFeatureToggle

/** Passes an answer picked in the FCR list on to the survey holder's events as [FcrAnswerHolder]. */
internal class AnswerSelectionHandler(private val view: SurveyView) : (AnswerOption) -> Unit {
    override fun invoke(answer: AnswerOption) {
        (view.rateListener as? SourceHolder)?.source?.surveyClickEvent?.tryEmit(FcrAnswerHolder(answer))
    }
}

/** Space between the answer buttons of the FCR list. */
internal class AnswerItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = recyclerView.resources.dpToPx(8)
        }
    }
}
