/*
 * A bottom sheet that offers billing options and builds one styled button per list entry into a
 * holder layout. A tap passes that entry to the callback and then closes the sheet. The header
 * texts and close action are bound as well, and the sheet's own container is made transparent.
 */
package ru.telvolin.books.school.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.LazyThreadSafetyMode
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.DialogPaymentTypeBinding
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.mts.BooksMTSButton
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.design.ButtonHeightState
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.colors.R as DesignColorsR

class PaymentTypeBottomSheetDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val list: List<Button>,
    private val onClickListener: (Button) -> Unit,
) : BottomSheetDialog(context) {

    enum class ButtonType {
        PRIMARY,
        SECONDARY
    }

    class Button(val billingType: BillingTypeEnum, val text: String, val buttonType: ButtonType)

    /**
     * Inflated on first access with no synchronization, so it should only be read from one thread.
     */
    val binding: DialogPaymentTypeBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogPaymentTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        list.withIndex().forEach { (index, value) ->
            val btn = when (value.buttonType) {
                ButtonType.PRIMARY -> createButton(
                    value.text,
                    if (list.lastIndex != index) context.dpToPx(12) else 0,
                    ButtonTypeState.PRIMARY_ALTERNATIVE
                )
                ButtonType.SECONDARY -> {
                    createButton(
                        value.text,
                        if (list.lastIndex != index) context.dpToPx(12) else 0,
                        ButtonTypeState.SECONDARY
                    )
                }
            }

            // The callback runs before dismiss and receives the original entry, including its
            // billingType.
            btn.setOnClickListener {
                onClickListener(value)
                dismiss()
            }

            binding.buttonHolder.addView(btn)

            binding.tvTitle.text = title
            binding.tvDescription.text = description
            // An empty description hides the view instead of leaving blank space.
            binding.tvDescription.setVisibility(description.isNotEmpty())

            binding.bannerClose.setOnClickListener {
                dismiss()
            }
        }

        // The root has a parent only after setContentView, so the transparent background is
        // applied afterwards and the sheet container behind the root draws no color.
        setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun createButton(text: String, bottomMargin: Int, type: ButtonTypeState): BooksMTSButton {
        val button = BooksMTSButton(context)

        with(button) {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.height_button)
            ).apply {
                setMargins(0, 0, 0, bottomMargin)
            }

            buttonType = type
            buttonHeight = ButtonHeightState.MEDIUM
            // Only primary buttons get the inverted text color; secondary buttons keep their
            // style's default.
            if (type == ButtonTypeState.PRIMARY_ALTERNATIVE) {
                buttonTextColor = context.getColor(DesignColorsR.color.text_inverted)
            }
            this.text = text
        }

        return button
    }
}
