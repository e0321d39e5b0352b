/*
 * Shows the selected payment tool in a cell, with a card title, a "change" label and an optional
 * tooltip. hideChangeText switches between single-tool mode, where the label, right icon and click
 * handler are removed, and selectable mode, where tapping the container calls onViewClicked.
 * setPaymentToolInfo always hides the cell's right icon, so calling it after hideChangeText(false)
 * hides the icon again; hideChangeText should come after it.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Tooltip
import ru.telvolin.design.TooltipGravity
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitPaymentToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val cardContainer: ConstraintLayout
    private val textViewChange: TextView
    private val textViewCardTitle: TextView
    private val cell: PaySdkUiKitCell

    var onViewClicked: (() -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_payment_tools, this)

        cardContainer = findViewById(R.id.paySdkUIKitToolsContainer)
        cell = findViewById(R.id.paySdkUiKitToolsCell)

        textViewChange = findViewById(R.id.paySdkUiKitToolsTextViewChange)
        textViewCardTitle = findViewById(R.id.paySdkUiKitToolsTextViewTitle)
    }

    /**
     * If there is only 1 payment tool available hide 'change' text view
     */
    fun hideChangeText(isSinglePaymentTool: Boolean) {
        textViewChange.extPaySdkViewSetVisible(isVisible = !isSinglePaymentTool)
        cell.setRightIconVisibility(!isSinglePaymentTool)

        if (!isSinglePaymentTool) {
            cardContainer.setOnClickListener {
                // isEnabled of this view is read at tap time, so disabling the view blocks
                // onViewClicked without removing the listener.
                if (isEnabled) onViewClicked?.invoke()
            }
        } else {
            // With a single tool the container gets no click handler, so taps do nothing.
            cardContainer.setOnClickListener(null)
        }
    }

    fun setPaymentToolInfo(toolConfig: PaySdkUIKitPaymentToolConfig) {
        cell.apply {
            title = toolConfig.textTitle
            subtitle = toolConfig.textSubTitle
            loadImage(toolConfig.imageUrl, toolConfig.imageResId)
            // Hiding the right icon here overrides what hideChangeText set before.
            setRightIconVisibility(isVisible = false)
        }
    }

    fun setCardTitle(title: String) {
        textViewCardTitle.text = title
    }

    fun showToolTip(toolTipText: String) {
        // Each call builds and shows a new tooltip anchored below the cell.
        Tooltip
            .Builder(cell)
            .setText(toolTipText)
            .setGravity(TooltipGravity.BOTTOM)
            .build()
            .show()
    }
}
