/*
 * An expandable section whose header text toggles a vertical RecyclerView list. Each tap flips
 * isOpened, shows or hides the list, swaps the header's chevron between up and down and passes the
 * new state to onButtonClicked. The view starts collapsed; the host supplies the list's adapter
 * and decoration through setAdapter.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableResRight
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitParamsPayResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onButtonClicked: ((Boolean) -> Unit)? = null

    private val recyclerView: RecyclerView
    private val buttonTextView: TextView

    private var isOpened: Boolean = false

    init {
        inflate(context, R.layout.pay_sdk_uikit_auto_pay_result_view, this)
        recyclerView = findViewById(R.id.paySdkUIKitAutoPayRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        buttonTextView = findViewById(R.id.paySdkUIKitTextViewTop)
        recyclerView.adapter

        buttonTextView.setOnClickListener {
            // The state is flipped before the view updates and the callback runs, so the listener
            // gets the new state, with true meaning expanded.
            isOpened = !isOpened
            updateViewState()
            onButtonClicked?.invoke(isOpened)
        }

        // Applies the starting collapsed state so the list is hidden and the down chevron shows
        // before any tap.
        updateViewState()
    }

    private fun updateViewState() {
        recyclerView.extPaySdkViewSetVisible(isOpened)

        buttonTextView.extPaySdkSetDrawableResRight(
            if (isOpened) {
                R.drawable.pay_sdk_uikit_ic_chevrone_up
            } else {
                R.drawable.pay_sdk_uikit_ic_chevrone_down
            }
        )
    }

    fun setTitle(@StringRes title: Int) {
        buttonTextView.setText(title)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>, decoration: RecyclerView.ItemDecoration) {
        recyclerView.adapter = adapter
        // The adapter is replaced on each call, but decorations are added, so repeated calls stack
        // them.
        recyclerView.addItemDecoration(decoration)
    }
}
