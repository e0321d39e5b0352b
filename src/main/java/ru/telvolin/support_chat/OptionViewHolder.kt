/*
 * Shows one answer option as a selectable button in a RecyclerView list. Binding resets the
 * button's background and selection, because a recycled holder may still carry the previous
 * option's state. A tap marks the button selected before it passes the option to the callback.
 */
package ru.telvolin.support_chat

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

internal class OptionViewHolder(
    private val binding: ActionButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: AnswerOption,
        onOptionSelected: OnOptionSelectedAdapter
    ) {
        binding.actionButton.setBackgroundResource(R.drawable.chat_sdk_fcr_button_selector)
        binding.actionButton.isSelected = false
        binding.actionButton.text = data.description
        binding.actionButton.setOnClickListener {
            handleOptionClick(onOptionSelected, data, it)
        }

        val orientation = binding.root.context.resources.configuration.orientation
        val isTablet = binding.root.context.isTablet()

        // Only tablets in landscape align the button to the start; other configurations leave
        // gravity untouched, and params that are not FrameLayout ones are skipped.
        if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = binding.actionButton.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.gravity = Gravity.START
        }
    }

    private fun handleOptionClick(
        onOptionSelected: OnOptionSelectedAdapter,
        data: AnswerOption,
        view: View
    ) {
        binding.actionButton.isSelected = true
        onOptionSelected(data)
    }
}
