/*
 * Binds a survey list row, keeps its current SurveyItem and click event flow, and on creation
 * registers a SourceHolder wrapping this holder as the rate listener.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

class SurveyViewHolder(
    itemView: View,
    val surveyClickEvent: MutableSharedFlow<Any>
) : RecyclerView.ViewHolder(itemView) {
    val binding = SurveyViewBinding.bind(itemView)
    var surveyState : SurveyItem? = null

    init {
        binding.surveyView.setOnRateListener(SourceHolder(this))
    }
}
