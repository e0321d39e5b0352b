/*
 * Shows a list of answer options inside a FrameLayout. setAnswers builds a new adapter from the
 * given list and whatever selection handler is stored at that moment. The handler is captured when
 * the adapter is built, so setOnAnswerSelected has to run before setAnswers for taps to reach it.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.telvolin.support_chat.AnswerItemDecoration
import ru.telvolin.support_chat.AnswerListAdapter
import ru.telvolin.support_chat.AnswerListViewBinding
import ru.telvolin.support_chat.AnswerOption

/**
 * Answer list respond views.
 */
class AnswerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AnswerListViewBinding = AnswerListViewBinding.inflate(LayoutInflater.from(context), this)

    private var answerAction: ((AnswerOption) -> Unit)? = null

    init {
        binding.recyclerView.run {
            setHasFixedSize(true)
            addItemDecoration(AnswerItemDecoration(this))
        }
    }

    /**
     * Sets answer options.
     * @param answers specified options.
     */
    fun setAnswers(answers: List<AnswerOption>) {
        binding.recyclerView.adapter = AnswerListAdapter(answers, answerAction)
        // Height goes back to wrap-content on every call, so the view resizes to the new number of
        // answers.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    /**
     * Sets handler for answer selection.
     * @param action action receiving the selected answer.
     */
    fun setOnAnswerSelected(action: (AnswerOption) -> Unit) {
        answerAction = action
    }
}
