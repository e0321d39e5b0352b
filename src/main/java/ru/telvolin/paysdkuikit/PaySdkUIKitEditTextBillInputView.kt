/*
 * A bill-entry field built on a ConstraintLayout. It wraps a masked edit text with a top label, a
 * bottom hint or error line, and clear, help, error and progress indicators. Callers push
 * validity, error, progress and label text in through the public setters, and the field reports
 * changes out through the callbacks. Every state change, from a setter, a focus change or a
 * completed text change, ends in updateViewState, which redraws all indicators and colours from
 * the stored flags.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextBillInputView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Receives each value delivered by the edit text's complete-text-changed listener, after the
    // error and progress flags have been reset.
    var onBillChanged: ((bill: String) -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar
    // Shown under the field whenever no error is set. Its emptiness alone decides whether the
    // bottom line is visible at all.
    private var defaultBottomText: String = ""
    // Updated only from the edit text's change listener, so setBill reaches this value only
    // through that listener.
    private var text: String = ""
    // Set when focus leaves the field and cleared by the next completed text change. Until then, a
    // focused but unvalidated bill still gets the negative label colour.
    private var isStopChanged: Boolean = false

    private var isBillValid: Boolean = false
    private var isError: Boolean = false
    private var inProgress: Boolean = false

    init {
      inflate(context, R.layout.pay_sdk_uikit_edit_text_bill_input_view, this)
      editText = findViewById(R.id.paySdkUIKitBillEditText)
      imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
      imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
      imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
      textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
      textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
      progressBar = findViewById(R.id.paySdkUiKitBillProgressBar)

      // Clearing goes through setBill, so the edit text's own change handling does the rest of the
      // reset.
      imageClear.setOnClickListener {
        setBill(bill = "")
      }

      initEditText()
    }

    private fun initEditText() {
      editText.onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
          if (hasFocus) {
            this.editIsFocused?.invoke()
          }

          if (!hasFocus) {
            isStopChanged = true
          }
          updateViewState()
        }
      // Any completed edit drops a pending error and progress state, so the caller has to report
      // validation results again.
      editText.setOnCompleteTextChanged { value, _ ->
        text = value
        isError = false
        inProgress = false
        isStopChanged = false
        this.onBillChanged?.invoke(value)
        updateViewState()
      }
    }

    private fun updateViewState() {
      // An empty field always gets neutral styling, whatever the error, validity or progress flags
      // say.
      when (text.length) {
        0 -> {
          editText.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
          imageClear.extPaySdkViewSetVisible(isVisible = false)
          imageErrorInfo.extPaySdkViewSetVisible(isVisible = false)
          progressBar.extPaySdkViewSetVisible(isVisible = false)
          textViewBottom.setTextColor(
            context.extPaySdkUIKitGetColor(colorResId = R.color.pay_sdk_ui_kit_mts_pay_text_secondary),
          )
          textViewTop.setTextColor(
            context.extPaySdkUIKitGetColor(colorResId = R.color.pay_sdk_ui_kit_mts_pay_text_secondary),
          )
        }
        else -> {
          imageClear.extPaySdkViewSetVisible(isVisible = editText.isFocused && !inProgress)
          imageErrorInfo.extPaySdkViewSetVisible(isVisible = isError && !editText.isFocused)
          progressBar.extPaySdkViewSetVisible(isVisible = inProgress)
          editText.setBackgroundResource(
            when {
              // Because && binds tighter than ||, focus alone selects the normal background. For
              // example, with isError=true and the field focused, the background is normal while
              // the labels stay negative.
              !isError && isBillValid || editText.isFocused -> R.drawable.pay_sdk_uikit_input_bg_selector

              else -> R.drawable.pay_sdk_uikit_input_bg_error
            },
          )
          textViewBottom.setTextColor(
            context.extPaySdkUIKitGetColor(when {
                // With isError=false, isBillValid=false and focus held, the text is secondary.
                // Once focus is lost, isStopChanged turns true and the text switches to negative.
                !isError && (isBillValid || editText.isFocused && !isStopChanged) -> R.color.pay_sdk_ui_kit_mts_pay_text_secondary

                else -> R.color.pay_sdk_ui_kit_mts_pay_text_negative
              },
            ),
          )
          textViewTop.setTextColor(
            context.extPaySdkUIKitGetColor(when {
                !isError && (isBillValid || editText.isFocused && !isStopChanged) -> R.color.pay_sdk_ui_kit_mts_pay_text_secondary
                else -> R.color.pay_sdk_ui_kit_mts_pay_text_negative
              },
            ),
          )
        }
      }

      // The error message written by setError survives the redraw because the default text is
      // restored only while no error is set.
      if (!isError) {
        textViewBottom.text = defaultBottomText
      }

      textViewBottom.extPaySdkViewSetVisible(isVisible = defaultBottomText.isNotEmpty())
    }

    fun isBillValid(isValid: Boolean) {
      isBillValid = isValid
      updateViewState()
    }

    fun setBill(bill: String) {
      editText.setText(bill)

      // Moves the cursor to the end of the new text. An empty or null text skips this step.
      editText.text?.length?.let { length ->
        if (length != 0) {
          editText.setSelection(length)
        }
      }
    }

    fun setTopText(
      text: String?,
      showHelpImage: Boolean = false,
    ) {
      textViewTop.extPaySdkViewSetVisible(isVisible = text.isNullOrEmpty().not())
      textViewTop.text = text
      imageViewHelper.extPaySdkViewSetVisible(isVisible = showHelpImage)

      // Each call replaces the listener, and clicks on the icon are forwarded to imageViewClicked.
      imageViewHelper.setOnClickListener {
        imageViewClicked?.invoke()
      }
    }

    fun setDefaultBottomText(text: String) {
      defaultBottomText = text
      updateViewState()
    }

    // The message is written before the redraw, and the flag that was just set keeps the redraw
    // from overwriting it.
    fun setError(text: String) {
      isError = true
      textViewBottom.text = text
      updateViewState()
    }

    fun requestEditTextFocus() {
      editText.requestFocus()
    }

    fun changeInProgress(inProgress: Boolean) {
      this.inProgress = inProgress
      updateViewState()
    }
  }
