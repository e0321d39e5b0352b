/*
 * Checkbox that can add a custom error state to its drawable state, so a state-list background can
 * draw an error look, and any setChecked call clears the error.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

class PaySdkUIKitCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private var isError = false
    private var checkBoxErrorState = intArrayOf(R.attr.paySdkErrorState)

    private fun setIsError(isError: Boolean) {
        this.isError = isError
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the merged error state, and without an error the state is
        // rebuilt at normal size.
        var drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isError) View.mergeDrawableStates(drawableState, checkBoxErrorState)
        else drawableState = super.onCreateDrawableState(extraSpace)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        isError = false
        setIsError(false)
        super.setChecked(checked)
    }
}
