/*
 * A date entry field that keeps a Calendar value, a masked text field and an error state in step.
 * A date arrives either by typing, parsed with the strict dd.MM.yyyy formatter once ten characters
 * are present, or from a DatePickerDialog through setDate. Both routes end in the completion
 * handler set up in initEditText. That handler and the focus listener call checkLimits against the
 * optional minDate and maxDate, which sets isError and calls updateViewState to choose the
 * background, the bottom message and the right-hand icon. onDateChanged receives the current
 * Calendar, or null, after each completed text change.
 */
package ru.telvolin.paysdkuikit

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Non-lenient parsing rejects impossible dates such as 31.02.2024 instead of rolling them into
     * March, so those reach the format error branch.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy").apply {
        isLenient = false
    }

    /**
     * Форматированное поле ввода даты
     */
    private val editTextDate: PaySdkUIKitInputMaskEditText by lazy {
        findViewById<PaySdkUIKitInputMaskEditText>(R.id.paySdkUIKitEditTextDate)
    }

    private val imageViewHelper: ImageView by lazy {
        findViewById<ImageView>(R.id.paySdkUIKitHelpImageView)
    }

    private val imageViewCalendar: ImageView by lazy {
        findViewById<ImageView>(R.id.paySdkUIKitImageViewCalendar)
    }

    private val imageErrorInfo: ImageView by lazy {
        findViewById<ImageView>(R.id.paySdkUIKitImageViewErrorInfo)
    }

    private val textViewBottom: TextView by lazy {
        findViewById<TextView>(R.id.paySdkUIKitBottomTextView)
    }

    private val textViewTop: TextView by lazy {
        findViewById<TextView>(R.id.paySdkUIKitTopTextView)
    }

    /**
     * Флаг отображения ошибки (Red)
     */
    private var isError = false

    /**
     * Флаг отображения иконки справа всегда
     */
    private var alwaysShowIcon = false


    /**
     * Минимально возможная дата для ввода в поле
     */
    private var minDate: Calendar? = null

    /**
     * Максимально возможная дата для ввода в поле
     */
    private var maxDate: Calendar? = null


    /**
     * Set by the picker listener just before setDate, so the completion handler trusts currentDate
     * as already set instead of parsing the text again; the handler clears it on its first run.
     */
    private var isDateChangeByCalendar = false


    /**
     * The last valid date with its time forced to 23:59:59, or null when the text is incomplete or
     * unparseable; this is what the limits are compared against.
     */
    private var currentDate: Calendar? = null

    /**
     * Колбек для передачи нажатия на иконку календаря
     */
    var onCalendarClicked: (() -> Unit)? = null


    /**
     * Колбек для передачи нажатия на иконку подсказки
     */
    var imageViewClicked: (() -> Unit)? = null

    /**
     * Колбек для передачи выбранной даты
     */
    var onDateChanged: ((Calendar?) -> Unit)? = null

    /**
     * Колбек для передачи получения фокуса полем ввода
     */
    var editIsFocused: (() -> Unit)? = null

    init {
        // Must run before anything touches the lazy view properties, since each of them looks up a
        // child of this inflated layout.
        View.inflate(context, R.layout.pay_sdk_uikit_edit_text_date_input_view, this)

        imageViewCalendar.setOnClickListener {
            onCalendarClicked?.invoke()
        }

        initEditText()
    }

    /**
     * Обработчик диалога выбра даты
     */
    private val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val instance = Calendar.getInstance()
        // Picked dates get the same 23:59:59 time as typed ones, so a day compares the same
        // against the limits whichever way it was entered.
        instance.set(Calendar.YEAR, year)
        instance.set(Calendar.MONTH, month)
        instance.set(Calendar.DATE, dayOfMonth)
        instance.set(Calendar.HOUR_OF_DAY, 23)
        instance.set(Calendar.MINUTE, 59)
        instance.set(Calendar.SECOND, 59)

        isDateChangeByCalendar = true
        setDate(instance)
    }

    /**
     * Отображение диалога выбра даты
     */
    fun showDatePickerDialog(calendar: Calendar) {
        // Opens on the given calendar's day; DatePickerDialog uses the same zero-based month as
        // Calendar.MONTH, so no adjustment is needed.
        DatePickerDialog(
            context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Setup for edit text date
     */
    private fun initEditText() {
        editTextDate.setOnCompleteTextChanged { _, date ->
            // if change edit text by calendar
            if (isDateChangeByCalendar) {
                isDateChangeByCalendar = false

                checkLimits()
                updateViewState()
                onDateChanged?.invoke(currentDate)

                return@setOnCompleteTextChanged
            }

            // if change edit text by input
            if (date.length == 10) {
                convertStringToDate(date)?.also { dateInput ->
                    currentDate = Calendar.getInstance().apply {
                        time = dateInput
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    }
                    // checkLimits updates the view itself, so this branch needs no separate
                    // updateViewState call.
                    checkLimits()
                } ?: run {
                    currentDate = null
                    isError = true
                    updateViewState()
                }
            } else {
                // A partial entry clears the date but shows no error while the user types; the
                // error appears when focus leaves and checkLimits sees a null date.
                currentDate = null
                isError = false
                updateViewState()
            }
            onDateChanged?.invoke(currentDate)
        }

        editTextDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            // Runs on losing focus, and on gaining it unless the field is empty. With no date,
            // checkLimits flags an error, so leaving an empty or partial field shows the empty or format message.
            if (hasFocus && editTextDate.text.isNullOrEmpty()) {
                isError = false
                updateViewState()
            } else checkLimits()
        }
    }

    /**
     * Returns null instead of throwing on a ParseException, which the caller treats as a format
     * error.
     */
    private fun convertStringToDate(date: String): Date? {
        return try {
            dateFormatter.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Проверка введенной даты на соответствие ограничениям
     */
    private fun checkLimits() {
        // Bounds are exclusive, so a date equal to a limit passes. Example: with maxDate at
        // 01.01.2024 10:00, a typed 01.01.2024 becomes 23:59:59 and fails. With minDate at
        // 01.01.2024 00:00, the same input passes.
        currentDate?.also { date ->
            minDate?.let {
                if (date.time < it.time) {
                    isError = true
                    updateViewState()
                    // Returning here skips the max check and the final updateViewState, which has
                    // just run.
                    return@checkLimits
                }
            }
            // With no maxDate, any date that passed the min check clears the error.
            isError = maxDate?.let {
                date.time > it.time
            } ?: false
        } ?: run {
            // пустая или некорректная дата считается ошибкой
            isError = true
        }

        updateViewState()
    }

    /**
     * Обновление состояния вью (ошибка, фокус и т.д.)
     */
    private fun updateViewState() {
        // While the field has focus, an error keeps the ordinary selector background. The error
        // background appears only after focus leaves, though the bottom message already shows.
        if (isError) {
            editTextDate.setBackgroundResource(
                if (editTextDate.isFocused) R.drawable.pay_sdk_uikit_input_bg_selector
                else R.drawable.pay_sdk_uikit_input_bg_error
            )

            // The message matches whichever bound was crossed. A date inside both bounds leaves
            // the earlier text, which is then hidden because isError is false.
            currentDate?.also { date ->
                minDate?.let {
                    if (date.time < it.time)
                        textViewBottom.text = context.getString(R.string.pay_sdk_uikit_error_min_date)
                }
                maxDate?.let {
                    if (date.time > it.time)
                        textViewBottom.text = context.getString(R.string.pay_sdk_uikit_error_max_date, dateFormatter.format(it.time))
                }
            } ?: run {
                // With no date, a non-empty field means unparseable or partial input, and an empty
                // one means a missing date.
                textViewBottom.text = context.getString(
                    if (!editTextDate.text.isNullOrEmpty()) R.string.pay_sdk_uikit_error_format_date
                    else R.string.pay_sdk_uikit_error_empty_date
                )
            }
        } else {
            editTextDate.setBackgroundResource(
                if (editTextDate.isFocused) R.drawable.pay_sdk_uikit_input_bg_focused
                else R.drawable.pay_sdk_uikit_input_bg
            )
        }

        textViewTop.setTextColor(context.extPaySdkUIKitGetColor(if (isError) R.color.pay_sdk_ui_kit_mts_pay_text_negative
            else R.color.pay_sdk_ui_kit_mts_pay_text_secondary
        ))

        textViewBottom.extPaySdkViewSetVisible(isError)
        // Together with the next line, exactly one icon shows: the calendar when focused or valid,
        // the error icon when unfocused and in error.
        imageViewCalendar.extPaySdkViewSetVisible(editTextDate.isFocused || !isError)
        imageErrorInfo.extPaySdkViewSetVisible(!editTextDate.isFocused && isError)
    }

    /**
     * Функция установки даты
     */
    fun setDate(date: Calendar) {
        currentDate = date
        val dateAsString = dateFormatter.format(date.time)
        editTextDate.setText(dateAsString)
        if (dateAsString.isNotEmpty()) {
            // Puts the cursor after the formatted date so further typing continues at the end.
            editTextDate.setSelection(dateAsString.length)
        }
    }

    fun disableInputCardViewInProgress(inProgress: Boolean) {
        // Only the text field and calendar icon are disabled; the help icon stays clickable.
        editTextDate.isEnabled = !inProgress
        imageViewCalendar.isEnabled = !inProgress
    }

    fun setTopText(
        text: String?,
        showHelpImage: Boolean = false
    ) {
        // A null or empty label hides the top text entirely.
        val isNeedShowText = text.isNullOrEmpty().not()
        textViewTop.extPaySdkViewSetVisible(isNeedShowText)
        this.textViewTop.text = text

        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        // The click reads imageViewClicked at click time, so the callback can be assigned after
        // this call.
        imageViewHelper.setOnClickListener { imageViewClicked?.invoke() }
    }

    fun alwaysShowRightIcon(alwaysShow: Boolean) {
        this.alwaysShowIcon = alwaysShow
    }

    /**
     * Omitted arguments clear that limit. Nothing is re-checked here; new limits apply at the next
     * text change or focus change.
     */
    fun setLimits(minDate: Calendar? = null, maxDate: Calendar? = null) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    companion object
}
