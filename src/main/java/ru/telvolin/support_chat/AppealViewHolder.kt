/*
 * Fills one appeal row from an AppealItem and reports taps on the row. With the all-products
 * style, the title shows the service name, the theme gets its own line and a shortened number is
 * shown below them. Otherwise the theme becomes the title and the full number goes in the theme
 * line.
 */
package ru.telvolin.support_chat

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

internal class AppealViewHolder(
    private val binding: AppealItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindAppeal(
        appeal: AppealItem,
        onAppealClickListener: (AppealItem) -> Unit
    ) {
        binding.root.setOnClickListener { onAppealClickListener(appeal) }
        // Numbers longer than 13 characters keep their first 6 and last 4 characters around "...",
        // so a 15-character number shrinks to 13.
        val number =
            if (appeal.number.length > 13) {
                appeal.number.substring(0, 6) + "..." + appeal.number.substring(appeal.number.length - 4)
            } else {
                appeal.number
            }
        if (appeal.allProductsStyleEnable) {
            binding.titleView.text = appeal.serviceName
            binding.themeView.text = appeal.theme
            binding.appealNumber.text = binding.root.context.getString(R.string.chat_sdk_appeal_number, number)
            binding.appealNumber.isVisible = true
        } else {
            binding.titleView.text = appeal.theme
            binding.themeView.text = binding.root.context.getString(R.string.chat_sdk_appeal_number, appeal.number)
        }
        binding.statusIcon.setImageResource(appeal.status.iconRes)
        binding.statusText.setText(appeal.status.text)
        binding.dateView.text = appeal.createDate
    }
}
