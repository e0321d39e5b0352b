/*
 * Shows a fixed list of answer options as a RecyclerView of buttons inflated from a single layout.
 * Each row's button is found by ID and wrapped in an ActionButtonBinding. Every bind hands the
 * holder an OnOptionSelectedAdapter built around this adapter, which ties a row to the adapter's
 * onClick and isAnswered.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import ru.telvolin.design.Button

import pelrino.chat_domain.R

internal class AnswerListAdapter(
    private val answers: List<AnswerOption>,
    val onClick: ((AnswerOption) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only stored here; changing it does not rebind rows already on screen.
     */
    var isAnswered: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_sdk_view_answer_list_item, parent, false)
        val answerOptionId = R.id.answerOption
        val button = ViewBindings.findChildViewById<Button>(view, answerOptionId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(answerOptionId)
            )
        val binding = ActionButtonBinding(view as FrameLayout, button)
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(answers[position], OnOptionSelectedAdapter(this))
    }

    /**
     * Every position returns the same layout ID, so all rows share one view type and one recycled
     * pool.
     */
    override fun getItemViewType(position: Int): Int = R.layout.chat_sdk_view_answer_list_item
}
