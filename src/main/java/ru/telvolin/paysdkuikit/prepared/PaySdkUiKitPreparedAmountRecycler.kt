/*
 * Shows a horizontal list of preset amounts with a gradient at each edge, and passes taps out as
 * text. The scroll listener tells onScrollLeft and onScrollRight whether more content lies in that
 * direction. Each handler then either cancels its HideAnimator and shows the gradient at full
 * opacity, or starts the animator. Amount lists go straight to the adapter, and taps come back
 * through onItemClick with the amount as a String and its position.
 */
package ru.telvolin.paysdkuikit.prepared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.animation.HideAnimator
import ru.telvolin.paysdkuikit.ext.show
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountScrollListener
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountsAdapter
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountsItemDecoration

class PaySdkUiKitPreparedAmountRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var adapter: PreparedAmountsAdapter

    private val recycler: RecyclerView
    private val viewLeftGradient: View
    private val viewRightGradient: View

    private val rightGradientAnimator: HideAnimator
    private val leftGradientAnimator: HideAnimator

    var onItemClick: ((value: String, adapterPosition: Int) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_prepared_amount_recycler, this)

        recycler = findViewById(R.id.paySdkUiKitPreparedAmountRecycler)
        viewLeftGradient = findViewById(R.id.paySdkUiKitPreparedAmountLeftGradient)
        viewRightGradient = findViewById(R.id.paySdkUiKitPreparedAmountRightGradient)
        // Wraps the outer handler so that Int amounts arrive as strings, e.g. 1500 becomes "1500";
        // onItemClick is read at tap time, so it can be assigned after construction.
        adapter = PreparedAmountsAdapter(
            onItemClick = { amount, position ->
                onItemClick?.invoke(amount.toString(), position)
            }
        )

        initRecyclerView()

        // Each gradient gets its own HideAnimator with duration 4000, started when that edge has
        // nothing left to scroll to.
        rightGradientAnimator = HideAnimator(updatedView = viewRightGradient, duration = 4000)
        leftGradientAnimator = HideAnimator(updatedView = viewLeftGradient, duration = 4000)
    }

    /**
     * When this view stops being visible, the running animation of the right gradient is
     * cancelled.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            rightGradientAnimator.cancel()
        }
    }

    private fun initRecyclerView() {
        // Passes 4 * 2 = 8 to the item decoration as its only argument.
        recycler.addItemDecoration(PreparedAmountsItemDecoration(4 * 2))
        recycler.addOnScrollListener(
            PreparedAmountScrollListener(
                onScrollRight = ::onScrollRight,
                onScrollLeft = ::onScrollLeft
            )
        )
        recycler.adapter = adapter
    }

    /**
     * isScrolled is true while the list can still move left; the fade is then stopped and the
     * gradient restored fully opaque, otherwise the fade starts.
     */
    private fun onScrollLeft(isScrolled: Boolean) {
        if (isScrolled) {
            leftGradientAnimator.cancel()
            viewLeftGradient.alpha = 1f
            viewLeftGradient.show()
        } else {
            leftGradientAnimator.start()
        }
    }

    /**
     * Same logic as onScrollLeft, driven by whether the list can still move right.
     */
    private fun onScrollRight(isScrolled: Boolean) {
        if (isScrolled) {
            rightGradientAnimator.cancel()
            viewRightGradient.alpha = 1f
            viewRightGradient.show()
        } else {
            rightGradientAnimator.start()
        }
    }

    /**
     * Replaces the whole list; the adapter keeps this exact list object.
     */
    fun changePreparedAmounts(preparedAmounts: ArrayList<Int>) {
        adapter.changePreparedAmounts(preparedAmounts)
    }

    /**
     * Inserts the amount at the front, drawn inverted; the adapter accepts only its first such
     * call.
     */
    fun addFirstPrepAmount(amount: Int) {
        adapter.addFirstPrepAmount(amount)
    }

    companion object
}
