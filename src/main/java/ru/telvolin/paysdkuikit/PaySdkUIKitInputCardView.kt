/*
 * Implements a card entry form with three masked fields: card number, expiry date and CVC. Each
 * field's change listener stores its text, clears that field's "stopped" flag, reruns that field's
 * validation and redraws its icons and error state. Focus listeners set the "stopped" flag and
 * report validity through onInputChanged. Every validation step ends in onPaymentToolChanged,
 * which reports either the complete card data or an incorrect state. The detected card type is
 * shared state: it sets the number's minimum and maximum length, the icon and the CVC length.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.CardTypeHelper
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText
import ru.telvolin.paysdkuikit.utils.PaySdkHiddenPassTransformationMethod
import ru.telvolin.paysdkuikit.utils.PaySdkValidationUtils
import ru.telvolin.paysdkuikit.utils.initBlock

/**
 * A ConstraintLayout that inflates its own layout, so it can be placed directly in XML or created
 * in code through the JvmOverloads constructors.
 */
internal class PaySdkUIKitInputCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the card number text on every edit, before the type and validity are updated.
     */
    var onCardNumberInput: ((String) -> (Unit))? = null
    /**
     * Fired when a field becomes valid while it has focus, so a host can react to one field being
     * finished.
     */
    var onInputFormChanged: ((InputCardFormType) -> (Unit))? = null
    /**
     * Fired when a field loses focus, with that field's form type and its current validity.
     */
    var onInputChanged: ((InputCardFormType, Boolean) -> (Unit))? = null
    var onCVCInfoClicked: (() -> (Unit))? = null
    var onViewClicked: (() -> (Unit))? = null
    var onScanClicked: (() -> (Unit))? = null

    // Card data callbacks

    var onCardDataInputCompleted: ((String, String, String, String, String) -> (Unit))? = null // cardName: String, cardNumber: String, cardDateMonth: String, cardDateYear: String, cardCVC: String
    var onCardDataInputIncorrect: (() -> (Unit))? = null

    /**
     * Scan is offered only while this is true and the number field is empty; setIsScanAvailable
     * sets it.
     */
    private var isScanAvailable: Boolean = false

    /**
     * Bank image URL from setCardInfo; when it is null, the card type's bundled resource is shown
     * instead.
     */
    private var cardBankImage: String? = null

    /**
     * The three "stopped" flags are set when a field loses focus and cleared on each edit.
     * updateRightImage uses them to decide whether to show the error text for a partly filled
     * field.
     */
    private var isCardNumberStopChanged: Boolean = false
    private var isCardDateStopChanged: Boolean = false
    private var isCardCVCStopChanged: Boolean = false

    // Input data

    private var isCardNumberValid: Boolean = false
    private var isCardExpireValid: Boolean = false
    private var isCardCVCValid: Boolean = false

    private var cardDisplayName: String = "" // card type name, plus " ••" and the last 4 digits when the number is valid
    private var cardNumber: String = ""
    private var cardExpireDate: String = ""
    private var cardDateMonth: String = ""
    private var cardDateYear: String = ""
    private var cardCvc: String = ""

    /**
     * currentCardType drives lengths, the icon and the CVC limit. newCardType holds the latest
     * detection so updateCardType can compare it with the current one.
     */
    private var currentCardType: CardTypeHelper = CardTypeHelper.UNKNOWN
    private var newCardType: CardTypeHelper = CardTypeHelper.UNKNOWN

    private val editTextCardNumber: PaySdkUIKitInputMaskEditText
    private val editTextCardExpireDate: PaySdkUIKitInputMaskEditText
    private val editTextCardCVC: PaySdkUIKitInputMaskEditText

    private val imageViewCardTypeNumber: ImageView
    private val imageViewClearCardNumber: ImageView
    private val imageViewScanCardNumber: ImageView

    private val imageViewCardDateErrorInfo: ImageView
    private val imageViewCardDateClean: ImageView

    private val imageViewCardErrorInfo: ImageView
    private val imageViewCVCVisibility: ImageView
    private val imageViewCVCInfo: ImageView
    private val imageViewCVCErrorInfo: ImageView

    private val textChangeTool: TextView

    private val textViewCardNumberDescription: TextView
    private val textViewCardDateDescription: TextView
    private val textViewCardCvcDescription: TextView

    init {
        // Inflates with this view as the root, so the findViewById lookups below resolve the
        // inflated children.
        inflate(context, R.layout.pay_sdk_uikit_input_card, this)

        editTextCardNumber = findViewById(R.id.paySdkUIKitEditTextCardNumber)
        editTextCardExpireDate = findViewById(R.id.paySdkUIKitEditTextCardExpireDate)
        editTextCardCVC = findViewById(R.id.paySdkUIKitEditTextCardCVC)

        imageViewCardTypeNumber = findViewById(R.id.paySdkUIKitImageViewCardTypeImage)

        imageViewClearCardNumber = findViewById(R.id.paySdkUIKitImageViewClearCardNumber)
        imageViewScanCardNumber = findViewById(R.id.paySdkUIKitImageViewScan)

        imageViewCardDateErrorInfo = findViewById(R.id.paySdkUIKitImageViewCardDateErrorInfo)
        imageViewCardDateClean = findViewById(R.id.paySdkUIKitImageViewCardDateClean)

        imageViewCardErrorInfo = findViewById(R.id.paySdkUIKitImageViewCardNumberErrorInfo)
        imageViewCVCVisibility = findViewById(R.id.paySdkUIKitImageViewCVCVisible)
        imageViewCVCInfo = findViewById(R.id.paySdkUIKitImageViewCVCInfo)
        imageViewCVCErrorInfo = findViewById(R.id.paySdkUIKitImageViewCardCVCErrorInfo)

        textChangeTool = findViewById(R.id.paySdkUiKitToolsTextViewChange)

        textViewCardNumberDescription = findViewById(R.id.paySdkUIKitCardNumberDescription)
        textViewCardDateDescription = findViewById(R.id.paySdkUIKitCardDateDescription)
        textViewCardCvcDescription = findViewById(R.id.paySdkUIKitCardCvcDescription)

        imageViewScanCardNumber.setOnClickListener {
            onScanClicked?.invoke()
        }

        initBlock()

        // Sets the scan button's first visibility from the empty number and isScanAvailable, which
        // starts as false.
        updateScanButtonVisibility()

        initEditCardText()
        initCardExpire()
        initCardCvc()
    }

    private fun initEditCardText() {
        // This listener uses the callback's first argument. The date and CVC listeners use the
        // second one. The order matters: the type must be updated before validation, because
        // validation reads the type's lengths, and the display name must be built after validity
        // is known.
        editTextCardNumber.setOnCompleteTextChanged { newValue, _ ->
            cardNumber = newValue
            isCardNumberStopChanged = false
            onCardNumberInput?.invoke(cardNumber)
            updateScanButtonVisibility()
            updateCardType()
            checkIsCardNumberValid()
            updateRightImageCardNumber()
            updateCardDisplayName()
        }

        // showCardTypeImage runs on every focus change because the icon is hidden while the number
        // field has focus.
        editTextCardNumber.setOnFocusChangeListener { _, hasFocus ->
            showCardTypeImage()

            if (!hasFocus) {
                isCardNumberStopChanged = true
                onInputChanged?.invoke(InputCardFormType.CARD, isCardNumberValid)
            }

            updateRightImageCardNumber()
        }

        imageViewClearCardNumber.setOnClickListener {
            editTextCardNumber.setText("")
        }
    }

    /**
     * The card type's minimum length is the point at which a number counts as fully typed and is
     * judged valid or invalid.
     */
    private fun updateRightImageCardNumber() =
        updateRightImage(
            cardNumber,
            currentCardType.cardMinLength,
            isCardNumberValid,
            isCardNumberStopChanged,
            editTextCardNumber,
            imageViewClearCardNumber,
            imageViewCardErrorInfo,
            textViewCardNumberDescription
        )

    /**
     * Sets a field's background, clear button, error icon and error text from three states: empty,
     * long enough to judge, or partly typed. For a partial entry, errors appear only once the
     * field is unfocused. Example: minimum 16, 10 digits typed, field unfocused gives a hidden
     * clear button, a visible error icon and text, and the error background. While the field is
     * focused, only the clear button shows, plus the error text if the field was stopped.
     */
    private fun updateRightImage(
        text: String, textLength: Int,
        isTextValid: Boolean,
        isEditStopChange: Boolean,
        editedView: View,
        imageClear: View,
        imageErrorInfo: View,
        textViewErrorDesc: View
    ) {
        if (text.isEmpty()) {
            editedView.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)

            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            textViewErrorDesc.extPaySdkViewSetVisible(false)
        } else if (text.length >= textLength) {
            // In this full-length branch, the error text follows validity even while the field is
            // focused, but the error icon and background wait for focus loss.
            imageClear.extPaySdkViewSetVisible(editedView.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(!isTextValid && !editedView.isFocused)

            textViewErrorDesc.extPaySdkViewSetVisible(!isTextValid)

            editedView.setBackgroundResource(
                if (!isTextValid && !editedView.isFocused)
                    R.drawable.pay_sdk_uikit_input_bg_error
                else
                    R.drawable.pay_sdk_uikit_input_bg_selector
            )
        } else {
            imageClear.extPaySdkViewSetVisible(editedView.isFocused)
            textViewErrorDesc.extPaySdkViewSetVisible(isEditStopChange || !editedView.isFocused)

            imageErrorInfo.extPaySdkViewSetVisible(!editedView.isFocused)

            editedView.setBackgroundResource(
                if (editedView.isFocused)
                    R.drawable.pay_sdk_uikit_input_bg_selector
                else
                    R.drawable.pay_sdk_uikit_input_bg_error
            )
        }
    }

    private fun showCardTypeImage() {
        // The icon shows only for a valid number of sufficient length, and only while the number
        // field is not focused.
        if (isCardNumberValid && cardNumber.length >= currentCardType.cardMinLength) {
            imageViewCardTypeNumber.extPaySdkViewSetVisible(!editTextCardNumber.isFocused)

            // Glide's into returns a non-null target, so the fallback resource is used exactly
            // when cardBankImage is null.
            if (cardBankImage?.let { Glide.with(context).load(it).centerInside().into(imageViewCardTypeNumber) } == null) {
                imageViewCardTypeNumber.setImageResource(currentCardType.resId)
            }
        } else {
            imageViewCardTypeNumber.extPaySdkViewSetVisible(false)
        }
    }

    private fun checkIsCardNumberValid() {
        // Numbers shorter than the type's minimum are invalid without running the isValidLuna
        // check.
        if (cardNumber.length >= currentCardType.cardMinLength) {
            isCardNumberValid = PaySdkValidationUtils.isValidLuna(cardNumber)

            if (isCardNumberValid && editTextCardNumber.isFocused) {
                onInputFormChanged?.invoke(InputCardFormType.CARD)

                // Focus jumps to the expiry field only at the exact maximum length. A valid number
                // between the minimum and maximum length stays in place so the user can keep
                // typing.
                if (cardNumber.length == currentCardType.cardMaxLength) {
                    editTextCardExpireDate.requestFocus()
                }
            }
        } else {
            isCardNumberValid = false
        }
        onPaymentToolChanged()
    }

    private fun initCardExpire() {
        editTextCardExpireDate.filters = arrayOf(InputFilterCardExpire())

        // Uses the callback's second argument as the date text, which is checked for the
        // five-character "MM/YY" form.
        editTextCardExpireDate.setOnCompleteTextChanged { _, newValue ->
            cardExpireDate = newValue

            isCardDateStopChanged = false

            checkIsExpireDateValid()
            updateRightImageCardDate()
        }

        editTextCardExpireDate.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isCardDateStopChanged = true
                onInputChanged?.invoke(InputCardFormType.DATE, isCardExpireValid)
            }

            updateRightImageCardDate()
        }

        imageViewCardDateClean.setOnClickListener {
            editTextCardExpireDate.setText("")
        }
    }

    /**
     * Five is the full length of "MM/YY", so a shorter date is treated as partly typed.
     */
    private fun updateRightImageCardDate() =
        updateRightImage(
            cardExpireDate,
            5,
            isCardExpireValid,
            isCardDateStopChanged,
            editTextCardExpireDate,
            imageViewCardDateClean,
            imageViewCardDateErrorInfo,
            textViewCardDateDescription
        )

    private fun checkIsExpireDateValid() {
        if (cardExpireDate.length == 5) {
            // Example: "07/29" is split into month "07" and year "2029" below, if
            // isValidCardExpiryDate accepts it.
            isCardExpireValid = PaySdkValidationUtils.isValidCardExpiryDate(cardExpireDate)

            if (isCardExpireValid) {
                if (editTextCardExpireDate.isFocused) {
                    onInputFormChanged?.invoke(InputCardFormType.DATE)
                }

                // Focus moves to the CVC even when the date field is not focused, for example when
                // a scan fills the date.
                editTextCardCVC.requestFocus()

                // "MM/YY" -> month and four-digit year
                val dateArray = cardExpireDate.split("/")
                cardDateMonth = dateArray[0]
                cardDateYear = "20" + dateArray[1]
            }
        } else {
            isCardExpireValid = false
        }
        onPaymentToolChanged()
    }

    private fun initCardCvc() {
        // The CVC starts masked, and the show icon matches that state.
        editTextCardCVC.transformationMethod = PaySdkHiddenPassTransformationMethod()
        imageViewCVCVisibility.setImageResource(R.drawable.pay_sdk_uikit_ic_glass_show)

        imageViewCVCInfo.extPaySdkViewSetVisible(true)

        // At this point the type is UNKNOWN, which is not AMEX, so the first limit is 3
        // characters.
        editTextCardCVC.filters = arrayOf(InputFilter.LengthFilter(getCVCLength()))

        editTextCardCVC.setOnCompleteTextChanged { _, newValue ->
            cardCvc = newValue

            isCardCVCStopChanged = false

            checkIsCVCValid()
            updateCVCRightImage()
        }

        imageViewCVCInfo.setOnClickListener {
            onCVCInfoClicked?.invoke()
        }

        imageViewCVCVisibility.setOnClickListener {
            updateVisibleCVC()
        }

        // On focus loss updateVisibleCVC runs while the field is unfocused, so it always falls
        // into the masking branch and hides the digits again.
        editTextCardCVC.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isCardCVCStopChanged = true
                updateVisibleCVC()
                onInputChanged?.invoke(InputCardFormType.CVC, isCardCVCValid)
            }

            updateCVCRightImage()
        }
    }

    private fun updateVisibleCVC() {
        // Unmasking needs both focus and a masked field. Every other case, including a tap while
        // unfocused, masks the field.
        if (editTextCardCVC.isFocused &&
            editTextCardCVC.transformationMethod is PaySdkHiddenPassTransformationMethod
        ) {
            editTextCardCVC.transformationMethod = null
            imageViewCVCVisibility.setImageResource(R.drawable.pay_sdk_uikit_ic_glass_hide)
        } else {
            editTextCardCVC.transformationMethod =
                PaySdkHiddenPassTransformationMethod()
            imageViewCVCVisibility.setImageResource(R.drawable.pay_sdk_uikit_ic_glass_show)
        }

        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the CVC.
        if (cardCvc.isNotEmpty()) {
            editTextCardCVC.setSelection(cardCvc.length)
        }
    }

    private fun updateCVCRightImage() {
        // Both icons are hidden first, and each branch then shows only the ones it needs.
        imageViewCVCInfo.extPaySdkViewSetVisible(false)
        imageViewCVCVisibility.extPaySdkViewSetVisible(false)

        if (cardCvc.isEmpty()) {
            editTextCardCVC.letterSpacing = 0.0f
            imageViewCVCInfo.extPaySdkViewSetVisible(true)
            imageViewCVCErrorInfo.extPaySdkViewSetVisible(false)

            editTextCardCVC.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)

        } else if (cardCvc.length == getCVCLength()) {
            imageViewCVCVisibility.extPaySdkViewSetVisible(true)
            textViewCardCvcDescription.extPaySdkViewSetVisible(false)

            editTextCardCVC.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_selector)
        } else {
            // Letter spacing is 0 when the field is empty and 0.3 while partly typed. The
            // full-length branch leaves the spacing as it was.
            editTextCardCVC.letterSpacing = 0.3f
            imageViewCVCVisibility.extPaySdkViewSetVisible(editTextCardCVC.isFocused)
            textViewCardCvcDescription.extPaySdkViewSetVisible(isCardCVCStopChanged || !editTextCardCVC.isFocused
            )
            imageViewCVCErrorInfo.extPaySdkViewSetVisible(!editTextCardCVC.isFocused)

            editTextCardCVC.setBackgroundResource(
                if (editTextCardCVC.isFocused)
                    R.drawable.pay_sdk_uikit_input_bg_selector
                else
                    R.drawable.pay_sdk_uikit_input_bg_error
            )
        }
    }

    private fun checkIsCVCValid() {
        // Validity is reset first, so any length other than the exact CVC length leaves it false.
        isCardCVCValid = false

        if (cardCvc.length == getCVCLength()) {
            isCardCVCValid = true

            if (editTextCardCVC.isFocused) {
                onInputFormChanged?.invoke(InputCardFormType.CVC)
            }
        }
        onPaymentToolChanged()
    }

    /**
     * Runs after every field check, so listeners get exactly one of the two callbacks on each
     * edit. Data is sent only when all three fields are valid.
     */
    fun onPaymentToolChanged() {
        if (isCardValid()) {
            onCardDataInputCompleted?.invoke(
                cardDisplayName,
                cardNumber,
                cardDateMonth,
                cardDateYear,
                cardCvc
            )
        } else {
            onCardDataInputIncorrect?.invoke()
        }
    }

    /**
     * Блокировка вьюхи
     * @param inProgress признак блокировки view
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        // Only the edit texts and the number's clear button are toggled. Afterwards focus goes to
        // the first invalid field.
        editTextCardNumber.isEnabled = !inProgress
        editTextCardExpireDate.isEnabled = !inProgress
        editTextCardCVC.isEnabled = !inProgress

        imageViewClearCardNumber.isEnabled = !inProgress

        requestEditTextFocus()
    }

    private fun updateCardType() {
        newCardType = CardTypeHelper.getCardType(cardNumber)

        // The CVC filter is replaced only when the detected type differs from the current one, so
        // ordinary typing within one type leaves the filter alone.
        if (newCardType != currentCardType) {
            currentCardType = newCardType
            // A type change swaps the CVC limit (4 digits for AMEX, 3 otherwise). The filter only
            // governs later input, so the CVC already entered is rechecked against the new length.
            editTextCardCVC.filters = arrayOf(InputFilter.LengthFilter(getCVCLength()))
            isCardCVCValid = cardCvc.length == getCVCLength()
        }
    }

    fun requestEditTextFocus() {
        when {
            // Focus goes to the first invalid field in form order, or to the CVC when the number
            // and date are both valid.
            !isCardNumberValid -> editTextCardNumber.requestFocus()
            !isCardExpireValid -> editTextCardExpireDate.requestFocus()
            else -> editTextCardCVC.requestFocus()
        }
    }

    fun hideChangeText(isSinglePaymentTool: Boolean) {
        // The change link is shown only when there is more than one payment tool. Its click is
        // ignored while this whole view is disabled.
        textChangeTool.extPaySdkViewSetVisible(!isSinglePaymentTool)
        if (!isSinglePaymentTool) {
            textChangeTool.setOnClickListener {
                if (isEnabled) {
                    onViewClicked?.invoke()
                }
            }
        }
    }

    fun cleanInputFields() {
        editTextCardNumber.setText(null)
        editTextCardExpireDate.setText(null)
        editTextCardCVC.setText(null)
    }

    fun cleanInputCVC() {
        editTextCardCVC.setText(null)
    }

    private fun getCVCLength(): Int {
        return if (currentCardType == CardTypeHelper.AMEX) 4 else 3
    }

    private fun updateCardDisplayName() {
        if (currentCardType != CardTypeHelper.UNKNOWN) {
            // With UNKNOWN type the previous display name is kept.
            cardDisplayName =
                if (!isCardNumberValid) currentCardType.name else currentCardType.name + " \u2022\u2022" + cardNumber.takeLast(4)
        }
    }

    private fun updateScanButtonVisibility() {
        // Shown only for an empty number, so the scan button disappears as soon as typing starts.
        imageViewScanCardNumber.extPaySdkViewSetVisible(cardNumber.isEmpty() && isScanAvailable
        )
    }

    fun setIsScanAvailable(isAvailable: Boolean) {
        isScanAvailable = isAvailable
        updateScanButtonVisibility()
    }

    /**
     * Empty values are skipped so a partial scan does not clear fields the user already filled.
     * Focus always ends on the CVC, which a scan does not supply.
     */
    fun setScanCardData(cardNumber: String, expireData: String) {
        if (cardNumber.isNotEmpty()) {
            editTextCardNumber.setText(cardNumber)
            showCardTypeImage()
        }
        if (expireData.isNotEmpty()) {
            editTextCardExpireDate.setText(expireData)
        }
        editTextCardCVC.requestFocus()
    }

    fun setCardInfo(imageUrl: String?) {
        cardBankImage = imageUrl
        // Redraws at once so a new or cleared bank image replaces the current icon.
        showCardTypeImage()
    }

    /**
     * All three flags must be true. Each flag is kept by its own check method, and the CVC flag is
     * also rechecked on a card type change.
     */
    private fun isCardValid() =
        isCardNumberValid && isCardExpireValid && isCardCVCValid

    companion object {
    }
}
