/*
 * Builds a labelled text input as a FrameLayout that wraps an inflated EditText, with top, bottom
 * and optional labels and action, state and edit icon buttons. The property setters write their
 * values straight into the inflated views and read shared fields such as textType, state,
 * actionType and isEnabled to choose icons, paddings and visibility. The constructor must
 * therefore inflate the layout before readAttributes runs those setters from XML. The focus
 * listener and the text watcher recompute button visibility 50 ms after each change on the main
 * looper. View state is saved and restored as strings and enum ordinals through InputSavedState.
 */
package ru.telvolin.design

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Currency
import java.util.Locale

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.input.R
import ru.telvolin.design.input.databinding.LayoutMtsInputBinding

/**
 * The only constructor takes a non-null AttributeSet, so an instance comes from XML inflation or
 * from code that supplies attributes.
 */
open class Input : FrameLayout {
    /**
     * Says which side of the hint text the currency symbol goes on in MONEY mode. setInputHint
     * uses START unless told otherwise.
     */
    private enum class InputCurrencyHintPosition {
        START, END
    }

    /**
     * initView assigns this in the constructor. Every property setter dereferences it, so no
     * setter can run before initView.
     */
    private lateinit var binding: LayoutMtsInputBinding
    /**
     * The EditText focus listener calls this with the new focus flag, after it has updated the
     * padding and the cursor.
     */
    var additionalFocusChangeAction: ((hasFocus: Boolean) -> Unit)? = null
    /**
     * Called after the text has been copied to the clipboard, when the edit button of a disabled
     * field with non-empty text is tapped.
     */
    var copyButtonAction: (() -> Unit)? = null
    /**
     * Called instead of the copy action when the edit button of a disabled, empty field is tapped.
     */
    var infoButtonAction: (() -> Unit)? = null
    /**
     * initParams wires this to the action button when the view is attached to a window.
     */
    var mainButtonAction: (() -> Unit)? = null
    /**
     * initParams wires this to the state button on attach.
     */
    var stateButtonAction: (() -> Unit)? = null

    /**
     * Holds the selection end saved when the EditText loses focus; it is put back when focus
     * returns. -1 means nothing has been saved yet. The value also goes into the saved instance
     * state.
     */
    private var cursorPosition = -1

    /**
     *  Текст под полем ввода
     */
    var bottomLabel = ""
        set(value) {
            field = value
            with(binding.bottomLabelTextView) {
                text = value
                // An empty label is GONE rather than INVISIBLE, so it takes up no layout space.
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     *  Текст для подсказки в поле ввода
     */
    var hint = ""
        set(value) {
            field = value
            // The hint is built through setInputHint so that a MONEY field gets its currency
            // symbol. The position resets to START here, even if a currencyLocale had chosen END
            // earlier.
            setInputHint(value)
        }

    /**
     *  Вид кнопки действия
     */
    var actionType = InputActionType.NONE
        set(value) {
            field = value

            // NONE maps to no icon and no description, and a null drawable makes the button GONE.
            // Any other type shows its own icon.
            val drawable = if (value != InputActionType.NONE) {
                context.getDrawableImage(value.drawableId)
            } else {
                null
            }
            val description = if (value != InputActionType.NONE) {
                context.getString(value.description)
            } else {
                null
            }
            binding.actionButton.drawable = drawable
            binding.actionButton.contentDescription = description
            binding.actionButton.visibility = if (drawable != null) View.VISIBLE else View.GONE
        }

    /**
     *  Цвет фона поля ввода
     */
    var backgroundType = InputBackgroundType.PRIMARY
        set(value) {
            field = value

            // The current state picks between the error and the normal background of the new type.
            // The optional label takes the type's own background whatever the state.
            val background = when (state) {
                InputState.ERROR -> context.getDrawableImage(value.errorBackgroundRes)
                else -> context.getDrawableImage(value.backgroundRes)
            }
            binding.editText.background = background
            binding.optionalLabelTextView.background = context.getDrawableImage(backgroundType.optionalBackgroundRes)
        }

    /**
     *  Текст над полем ввода
     */
    var topLabel = ""
        set(value) {
            field = value
            with(binding.topLabelTextView) {
                text = value
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }

            binding.apply {
                // Here the container follows only the top label. The optionalLabel setter
                // recomputes it from both labels, so whichever of the two setters runs last
                // decides.
                topLabelContainer.visibility = if (topLabelTextView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }

    /**
     *  Тип поля ввода
     */
    var textType = InputTextType.TEXT
        set(value) {
            field = value

            with(binding.editText) {
                // This runs before setDefaultActionButtonsVisibility below, which registers a new
                // TextWatcher on every call to this setter.
                clearTextWatchers()

                // Setting inputType can swap the typeface, for example to monospace for password
                // variations, so the typeface is captured here and put back afterwards.
                val typeface = this.typeface

                inputType = when (value) {
                    // DECIMAL, MONEY and DATE share a number keyboard that also allows a decimal
                    // point and a sign. PHONE_NUMBER gets a plain number keyboard.
                    InputTextType.DECIMAL,
                    InputTextType.MONEY,
                    InputTextType.DATE -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    InputTextType.PHONE_NUMBER -> InputType.TYPE_CLASS_NUMBER
                    InputTextType.TEXT -> InputType.TYPE_CLASS_TEXT
                    InputTextType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                setTypeface(typeface)

                // Setting inputType puts in a key listener of its own, so this one is set after it;
                // setting it rewrites the input type, which is then put back as it was.
                val type = inputType
                keyListener = when (value) {
                    // MONEY, DATE and PHONE_NUMBER accept only the ten digits through the key
                    // listener, so typed separators or '+' are rejected. DECIMAL uses
                    // InputDecimalFilter.
                    InputTextType.DECIMAL -> InputDecimalFilter()
                    InputTextType.MONEY,
                    InputTextType.DATE,
                    InputTextType.PHONE_NUMBER -> DigitsKeyListener.getInstance("0123456789")

                    else -> TextKeyListener.getInstance()
                }
                setRawInputType(type)

                val button = binding.editButton

                // The icon comes from the type's editButtonDrawableId. setEditDrawable and
                // setEnabled can later replace it, for example with the copy or info icon.
                binding.editButton.drawable = button.context.getDrawableImage(value.editButtonDrawableId)
                // The handler captures this setter's value, so the button keeps toggling the
                // password or clearing the text for the type chosen here.
                binding.editButton.setOnSingleClickListener {
                    if(value == InputTextType.PASSWORD){
                        binding.editText.formatPasswordField(button)
                        binding.editButton.contentDescription = context.getString(R.string.input_button_show_password)
                    }else{
                        // Clearing through the text property puts the "+7" prefix back for
                        // PHONE_NUMBER and refreshes the edit icon.
                        this@Input.text = ""
                        binding.editButton.contentDescription = ""
                    }
                }

                when (value) {
                    InputTextType.PHONE_NUMBER -> {
                        // Text shorter than the type's defaultCursorPosition, empty text included,
                        // is replaced with the "+7" prefix before formatting.
                        if (this@Input.text.isEmpty() || this@Input.text.length < InputTextType.PHONE_NUMBER.defaultCursorPosition) {
                            this@Input.text = "+7"
                        }
                        formatPhoneNumber()
                        // PHONE_NUMBER adds the visibility watcher only when no action type is
                        // set. DATE never adds it, and every other type always does.
                        if (actionType == InputActionType.NONE) {
                            setDefaultActionButtonsVisibility()
                        }
                    }
                    InputTextType.DATE -> {
                        formatDate()
                    }
                    else -> {
                        setDefaultActionButtonsVisibility()
                    }
                }
            }
        }

    /**
     *  Валюта для строки ввода суммы
     */
    var currencyLocale: Locale? = null
        set(value) {
            field = value

            // This does nothing unless the field is already MONEY. Setting textType to MONEY later
            // does not reapply a locale stored here.
            if (value != null && textType == InputTextType.MONEY) {
                binding.editText.formatCurrency(value)

                // Currency goes after the amount when the locale's format starts with a digit
                val hintPosition = if (0.0.convertMoneyValueToString(value)[0].isDigit()) {
                    InputCurrencyHintPosition.END
                } else {
                    InputCurrencyHintPosition.START
                }
                // Rebuilds the hint from the current hint text, with the symbol from
                // getMoneySymbol on the chosen side.
                setInputHint(hint, hintPosition)
            }
        }

    /**
     *  Текст, размещенный в поле ввода
     */
    var text: String
        get() = "${binding.editText.text}"
        set(value) {
            // Blank input, whether empty or whitespace only, clears the field instead of being
            // stored. A PHONE_NUMBER field then gets its "+7" prefix back.
            if (value.isNotBlank()) {
                binding.editText.setText(value)
                // The caret goes to the end of what the EditText actually holds. value.length is
                // used only if its text is null.
                binding.editText.setSelection(binding.editText.text?.length ?: value.length)
            } else {
                binding.editText.text?.clear()
                if (textType == InputTextType.PHONE_NUMBER) {
                    binding.editText.setText("+7")
                    binding.editText.setSelection(binding.editText.text?.length ?: value.length)
                }
            }

            // Recomputes the edit button's icon and click handler for the new text. For example, a
            // disabled field switches between the copy and info icons.
            setEditDrawable(binding.editButton, isEnabled)
        }

    /**
     *  Состояние поля ввода
     */
    var state = InputState.NONE
        set(value) {
            field = value
            // Any state other than NONE shows the action button only while the field is focused
            // and the button has an icon. NONE shows it unconditionally, and the later posted
            // visibility passes hide it again if it has no drawable.
            val drawable = if (value != InputState.NONE) {
                binding.actionButton.visibility =
                    if (hasFocus() && binding.actionButton.drawable != null) View.VISIBLE else View.GONE
                context.getDrawableImage(value.drawableId)
            } else {
                binding.actionButton.visibility = View.VISIBLE
                null
            }

            setEditTextDesign(value)

            with(binding) {
                stateButton.drawable = drawable
                // Shows the button unless (unfocused or empty) and (enabled or PASSWORD) holds.
                // Example: enabled, focused, text "ab" gives VISIBLE; a disabled non-password
                // field always shows it for copy or info.
                editButton.visibility =
                    if ((!hasFocus() || text.isEmpty()) && (isEnabled || textType == InputTextType.PASSWORD)) GONE else VISIBLE
            }

            // Focused or disabled fields keep the focused right padding. An enabled, unfocused
            // field takes calculateHorizontalPadding, which depends on whether an action or a
            // state icon is set.
            val rightPadding =
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
            val calculatedRightPadding = if (isEnabled && !hasFocus()) {
                calculateHorizontalPadding()
            } else {
                rightPadding
            }

            binding.editText.setPadding(
                binding.editText.paddingLeft, binding.editText.paddingTop,
                calculatedRightPadding, binding.editText.paddingBottom
            )
        }

    /**
     *  Подпись необязательности поля ввода
     */
    var optionalLabel = ""
        set(value) {
            field = value
            with(binding.optionalLabelTextView) {
                text = value
                // The label is hidden while the field is disabled. setEnabled's posted task checks
                // this again after each enable change.
                visibility = if (value.isNotEmpty() && isEnabled) View.VISIBLE else View.GONE
            }

            binding.apply {
                // The container stays visible while either the top label or this label has
                // non-blank text.
                topLabelContainer.visibility =
                    if (topLabel.isNullOrBlank() && value.isBlank()) View.GONE else View.VISIBLE
            }
        }

    /**
     *  Размер поля ввода
     */
    var size: InputSize = InputSize.LARGE
        set(value) {
            field = value
            // The cast is to FrameLayout's LayoutParams, so the EditText's parent in the inflated
            // layout must be a FrameLayout or a ClassCastException follows. The params are
            // assigned back after the height changes so that the view lays itself out again.
            with(binding.editText.layoutParams as LayoutParams) {
                height = resources.getDimensionPixelOffset(value.inputHeight)
                binding.editText.layoutParams = this
            }
        }

    /**
     *  Возвращает ссылку на компонент EditText
     */
    open val editText get() = binding.editText

    /**
     *  Возвращает ссылку на основную кнопку-действие
     */
    open val actionButton get() = binding.actionButton

    /**
     *  Возвращает ссылку на кнопку состояния поля ввода
     */
    open val stateButton get() = binding.stateButton

    /**
     *  Возвращает ссылку на кнопку удаления введенного текста
     */
    open val editButton get() = binding.editButton

    /**
     *  Возвращает ссылку на TextView, отображающий метку для поля ввода
     */
    open val topLabelTextView get() = binding.topLabelTextView

    /**
     *  Возвращает ссылку на TextView, отображающий метку для поля ввода
     */
    open val bottomLabelTextView get() = binding.bottomLabelTextView

    /**
     * Inflation must come first, because every setter that readAttributes calls touches binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(attrs)
    }

    /**
     * Returns an empty string when no locale is set. Currency.getInstance throws
     * IllegalArgumentException for a locale without a supported country.
     */
    private fun getMoneySymbol(): String {
        return currencyLocale?.let {
            Currency.getInstance(it).symbol
        } ?: ""
    }

    /**
     * Registers a new watcher on each call and never removes it itself; the textType setter calls
     * clearTextWatchers before reaching this.
     */
    private fun setDefaultActionButtonsVisibility() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    // Example: a focused, enabled TEXT field with no action type and text "a"
                    // gives VISIBLE. A PASSWORD field with text, or any disabled field, is always
                    // VISIBLE.
                    editButton.visibility =
                        if (text.isNotEmpty() && binding.editText.isFocused && actionType == InputActionType.NONE
                            || textType == InputTextType.PASSWORD && text.isNotEmpty()
                            || !isEnabled
                        ) VISIBLE else GONE

                    // The state and action buttons are settled 50 ms later on the main thread, so
                    // they read focus and state after the current change has been processed.
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            removeCallbacks(this)
                            stateButton.visibility =
                                if (!binding.editText.isFocused && state != InputState.NONE) VISIBLE else GONE
                            actionButton.visibility =
                                if (stateButton.visibility == VISIBLE || binding.actionButton.drawable == null) GONE else VISIBLE

                            // When only the two-character phone prefix is left, the edit button
                            // stays hidden and its icon is not refreshed.
                            if (tryingToErasePhoneCode()) {
                                removeCallbacks(this)
                            } else {
                                setEditDrawable(binding.editButton, isEnabled)
                            }
                        }
                    }, 50)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    /**
     * The background comes from the state combined with the current backgroundType. Both labels
     * take the state's label color.
     */
    private fun setEditTextDesign(state: InputState) {
        with(binding) {
            editText.background = context.getDrawableImage(state.editTextBackground(backgroundType))
            topLabelTextView.setTextColor(context.getColorValue(state.labelColor))
            bottomLabelTextView.setTextColor(context.getColorValue(state.labelColor))
        }
    }

    /**
     * Runs on every attach, so the click listeners and the focus listener are installed again and
     * the EditText gets a new generated id each time.
     */
    private fun initParams() {
        // A generated id keeps the EditTexts of several Input views in one hierarchy from sharing
        // the id from the layout.
        binding.editText.id = View.generateViewId()
        setFocusVisibility()

        with(binding) {
            actionButton.setOnSingleClickListener { mainButtonAction?.invoke() }


            stateButton.setOnSingleClickListener { stateButtonAction?.invoke() }

            // isFocused here is the container's own focus flag, not the EditText's.
            stateButton.visibility =
                if (!isFocused && state != InputState.NONE) VISIBLE else GONE
            actionButton.visibility =
                if (stateButton.visibility == VISIBLE || binding.actionButton.drawable == null) GONE else VISIBLE
        }
    }

    private fun setFocusVisibility() {
        // On focus, the field widens its right padding, restores the caret and asks for the soft
        // keyboard. On blur, it saves the caret and narrows the padding. Both cases then post a
        // delayed visibility pass.
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            val rightPadding =
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
            val paddingAfterLostFocus = calculateHorizontalPadding()
            val newRightPadding: Int
            if (view.isFocused) {
                newRightPadding = rightPadding
                // A saved cursor at 0 or the initial -1 counts as unset and falls back to the
                // type's default position. Text shortened while unfocused caps it at the new end.
                if (cursorPosition > 0) {
                    // Example: a caret saved at 12 in text that now has 8 characters is restored
                    // to 8.
                    binding.editText.setSelection(cursorPosition.coerceAtMost(binding.editText.length()))
                } else {
                    binding.editText.setSelection(textType.defaultCursorPosition)
                }
                val inputMethodManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // SHOW_IMPLICIT makes an implicit request, which the system may decline.
                inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                newRightPadding = paddingAfterLostFocus
                // The caret is saved first and then moved to the type's default position, so the
                // saved value is the user's own position.
                cursorPosition = binding.editText.selectionEnd
                binding.editText.setSelection(textType.defaultCursorPosition)
            }

            binding.editText.setPadding(
                binding.editText.paddingLeft, binding.editText.paddingTop,
                newRightPadding, binding.editText.paddingBottom
            )
            additionalFocusChangeAction?.invoke(hasFocus)

            // Runs 50 ms after the focus change, so it sees the focus and the text as they are
            // once the change has settled.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    val runnable = this; with(binding) {
                        stateButton.visibility =
                            if (!view.isFocused && state != InputState.NONE) VISIBLE else GONE
                        actionButton.visibility =
                            if (stateButton.visibility == VISIBLE || binding.actionButton.drawable == null) GONE else VISIBLE

                        if (tryingToErasePhoneCode()) {
                            removeCallbacks(runnable)
                        } else {
                            editButton.visibility =
                                if (view.isFocused && actionType == InputActionType.NONE && text.isNotEmpty() ||
                                    textType == InputTextType.PASSWORD && text.isNotEmpty() ||
                                    !isEnabled
                                ) VISIBLE else GONE
                            // A PASSWORD field with any state other than NONE hides the edit
                            // button, which overrides the rule above.
                            if (state != InputState.NONE && textType == InputTextType.PASSWORD) binding.editButton.visibility =
                                GONE
                        }
                    }
                }
            }, 50)
        }
    }

    internal fun tryingToErasePhoneCode(): Boolean {
        // Treats PHONE_NUMBER text of exactly two characters as the bare prefix: "+7" gives true
        // and "+79" gives false. It hides the edit button as a side effect, and callers use the
        // result to skip refreshing that button.
        return if (textType == InputTextType.PHONE_NUMBER && text.length == 2) {
            binding.editButton.visibility = GONE
            true
        } else false
    }

    /**
     * Turns the edit button into a clear or password toggle when enabled, or into a copy or info
     * button when disabled. It then posts visibility updates for the state button, the action
     * button and the optional label.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.disabledInputIcon.visibility = if (!enabled) VISIBLE else GONE
        if (!enabled) {
            // Only a disabled field forces the focused right padding. Enabling leaves the padding
            // to the next focus or state change.
            binding.editText.setPadding(
                binding.editText.paddingLeft, binding.editText.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused), binding.editText.paddingBottom
            )
        }

        // Example: a disabled field with text "abc" gets the copy icon, a disabled empty field
        // gets the info icon, and an enabled field gets its type's edit icon.
        val drawable =
            if (enabled) context.getDrawableImage(textType.editButtonDrawableId) else if (text.isNotEmpty()) context.getDrawableImage(
                R.drawable.ic_mts_input_copy
            ) else context.getDrawableImage(R.drawable.ic_mts_input_info)

        binding.editButton.contentDescription = if (enabled) {
            if(textType == InputTextType.PASSWORD){
                context.getString(R.string.input_button_show_password)
            }else{
                context.getString(R.string.input_button_clear_text)
            }
        } else {
            if (text.isEmpty()) {
                context.getString(R.string.input_button_info)
            }else{
                context.getString(R.string.input_button_copy)
            }
        }

        binding.editButton.drawable = drawable
        binding.editButton.setOnSingleClickListener {
            if (enabled) {
                if (textType == InputTextType.PASSWORD) {
                    binding.editText.formatPasswordField(binding.editButton)
                    return@setOnSingleClickListener
                }
                // Clearing through the text property restores the phone prefix for PHONE_NUMBER.
                // The caret then moves to the type's default position.
                text = ""
                binding.editText.setSelection(textType.defaultCursorPosition)
                binding.editButton.visibility = GONE
            } else {
                if (text.isNotEmpty()) {
                    copyInputText()
                    copyButtonAction?.invoke()
                } else {
                    infoButtonAction?.invoke()
                }
            }
        }
        // Visible when the field is disabled, for copy or info, or when it is focused, has state
        // NONE and holds text.
        binding.editButton.visibility =
            if (!enabled || (hasFocus() && state == InputState.NONE && text.isNotEmpty())
            ) VISIBLE else GONE

        binding.editText.isEnabled = enabled

        // Runs after 50 ms, so it reads the focus flag once it has settled. A disabled field hides
        // the state button, the action button and the optional label.
        Handler(Looper.getMainLooper()).postDelayed({
            with(binding) {
                stateButton.visibility =
                    if (!isFocused && enabled && state != InputState.NONE) VISIBLE else GONE
                actionButton.visibility =
                    if (stateButton.visibility == VISIBLE || !enabled) GONE else VISIBLE
                optionalLabelTextView.visibility =
                    if (!enabled || optionalLabel.isEmpty()) GONE else VISIBLE
            }
        }, 50)

        setEditDrawable(binding.editButton, enabled)
        binding.editText.isEnabled = enabled

        // Queued after the pass above with the same delay, so it runs second. It also hides the
        // action button when it has no drawable.
        Handler(Looper.getMainLooper()).postDelayed({
            with(binding) {
                stateButton.visibility =
                    if (!isFocused && enabled && state != InputState.NONE) VISIBLE else GONE
                actionButton.visibility =
                    if (stateButton.visibility == VISIBLE || !enabled || binding.actionButton.drawable == null) GONE else VISIBLE
                optionalLabelTextView.visibility =
                    if (!enabled || optionalLabel.isEmpty()) GONE else VISIBLE
            }
        }, 50)
    }

    private fun calculateHorizontalPadding(): Int {
        // Example: actionType NONE with state NONE gives the plain unfocused padding. Any action
        // type or state gives the dimension meant for a field that shows an icon.
        return if (actionType == InputActionType.NONE && state == InputState.NONE) {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused_with_action_or_state)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners and button visibility are set up here rather than in the constructor, so they
        // run once the view has a window and its XML attributes have been applied.
        initParams()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Enums are stored by their ordinal, so reordering the constants of any of these enums
        // would restore the wrong value from older saved state.
        return InputSavedState(super.onSaveInstanceState()).also {
            it.bottomLabel = bottomLabel
            it.text = text
            it.hint = hint
            it.topLabel = topLabel
            it.inputType = textType.ordinal
            it.inputSize = size.ordinal
            it.actionType = actionType.ordinal
            it.backgroundType = backgroundType.ordinal
            it.state = state.ordinal
            it.optionalLabel = optionalLabel
            it.cursorPosition = cursorPosition
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is InputSavedState -> {
                // The order matters. textType comes after text, so its phone-prefix and formatting
                // logic sees the restored text. backgroundType comes before state, because the
                // state setter builds its background from backgroundType. optionalLabel comes
                // after topLabel, so the label container ends up computed from both labels.
                super.onRestoreInstanceState(state.superState)

                this.bottomLabel = state.bottomLabel
                this.text = state.text
                this.hint = state.hint
                this.topLabel = state.topLabel
                this.textType = InputTextType.valueOf(state.inputType)
                this.size = InputSize.valueOf(state.inputSize)
                this.actionType = InputActionType.valueOf(state.actionType)
                this.backgroundType = InputBackgroundType.valueOf(state.backgroundType)
                this.state = InputState.valueOf(state.state)
                this.optionalLabel = state.optionalLabel
                this.cursorPosition = state.cursorPosition
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Clicks are routed to the EditText instead of the container, so the listener fires on taps in
     * the text area.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.editText.setOnClickListener(listener)
    }

    /**
     * Sets the edit button's icon and its tap behaviour from isEnabled, textType and the current
     * text. setEnabled and the text setter call this again after each change.
     */
    internal fun setEditDrawable(button: IconButton, isEnabled: Boolean) {
        val drawable = if (isEnabled) {
            if (textType == InputTextType.PASSWORD) {
                // Shows the hide icon when inputType is exactly TYPE_CLASS_TEXT with no variation
                // flags, and the show icon otherwise.
                if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
                    button.context.getDrawableImage(R.drawable.ic_mts_input_password_hide)
                } else {
                    button.context.getDrawableImage(R.drawable.ic_mts_input_password_show)
                }
            } else {
                button.context.getDrawableImage(textType.editButtonDrawableId)
            }
        } else if (text.isNotEmpty()) {
            button.context.getDrawableImage(R.drawable.ic_mts_input_copy)
        } else {
            button.context.getDrawableImage(R.drawable.ic_mts_input_info)
        }

        button.drawable = drawable
        button.setOnSingleClickListener {
            if (isEnabled) {
                if (textType == InputTextType.PASSWORD) {
                    binding.editText.formatPasswordField(button)
                } else {
                    // Clears the EditText directly rather than through the text property, so no
                    // prefix is put back and no icon is refreshed at this point.
                    binding.editText.setText("", TextView.BufferType.EDITABLE)
                }
            } else {
                if (text.isNotEmpty()) {
                    copyInputText()
                    copyButtonAction?.invoke()
                } else {
                    infoButtonAction?.invoke()
                }
            }
            // After a tap, the button stays visible if the field is disabled, or if it is focused,
            // has state NONE and still holds text.
            button.visibility =
                if (!isEnabled || binding.editText.hasFocus() && state == InputState.NONE && text.isNotEmpty()
                ) VISIBLE else GONE
        }
    }

    private fun copyInputText() {
        // Copies the current text as plain text with an empty label. If the clipboard service is
        // unavailable, nothing is copied.
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText("", text)
        clipboardManager?.setPrimaryClip(clipData)
    }

    private fun setInputHint(value: String, currencyHintPosition: InputCurrencyHintPosition = InputCurrencyHintPosition.START) {
        // Only MONEY fields get a styled hint. Example: hint "Amount" at START gives symbol,
        // space, "Amount", each part with its own color. With no currencyLocale the symbol is
        // empty and the hint starts with a space.
        binding.editText.hint = if(textType == InputTextType.MONEY ) {
            val builder = SpannableStringBuilder()
            val string = SpannableString(value)

            when(currencyHintPosition){
                InputCurrencyHintPosition.START -> {
                    builder.appendCurrencyForHint(getMoneySymbol())
                    builder.append(" ")
                    builder.appendTextForHint(value)

                }
                InputCurrencyHintPosition.END -> {
                    builder.appendTextForHint(value)
                    builder.append(" ")
                    builder.appendCurrencyForHint(getMoneySymbol())

                }
            }
            builder
        } else{
            value
        }
    }

    /**
     * Colors the whole fragment with the currency hint color before appending it. It returns the
     * builder so calls can be chained.
     */
    private fun SpannableStringBuilder.appendCurrencyForHint(text: String): SpannableStringBuilder {
        val fragment = SpannableString(text)
        fragment.setSpan(
            ForegroundColorSpan(context.getColorValue(R.color.color_mts_input_hint_currency)),
            0,
            text.length,
            0
        )
        append(fragment)

        return this
    }

    /**
     * Colors the whole fragment with the regular hint color before appending it.
     */
    private fun SpannableStringBuilder.appendTextForHint(text: String): SpannableStringBuilder {
        val fragment = SpannableString(text)
        fragment.setSpan(
            ForegroundColorSpan(context.getColorValue(R.color.color_mts_input_hint)),
            0,
            text.length,
            0
        )
        append(fragment)

        return this
    }

    private fun initView() {
        // The root is inflated without a parent and then added, so it gets FrameLayout's default
        // layout params rather than any from the layout's root tag.
        binding = LayoutMtsInputBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // The setters run in a fixed order. textType comes before text so the phone prefix logic
        // applies, before hint so a MONEY hint is styled, and before state so the edit button
        // rules see the right type. backgroundType comes before state, and optionalLabel after
        // topLabel.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Input)

        try {
            topLabel = typedArray.getString(R.styleable.Input_inputTopLabel) ?: ""
            // A missing attribute gives 0.
            textType = InputTextType.valueOf(
                typedArray.getInteger(
                    R.styleable.Input_inputTextType,
                    0
                )
            )
            text = typedArray.getString(R.styleable.Input_inputText) ?: ""
            bottomLabel = typedArray.getString(R.styleable.Input_inputBottomLabel) ?: ""
            hint = typedArray.getString(R.styleable.Input_inputHint) ?: ""
            actionType = InputActionType.valueOf(
                typedArray.getInteger(
                    R.styleable.Input_inputActionType,
                    InputActionType.NONE.ordinal
                )
            )
            backgroundType = InputBackgroundType.valueOf(
                typedArray.getInteger(
                    R.styleable.Input_inputBackgroundType,
                    InputBackgroundType.PRIMARY.ordinal
                )
            )
            state = InputState.valueOf(
                typedArray.getInteger(
                    R.styleable.Input_inputState,
                    InputState.NONE.ordinal
                )
            )
            optionalLabel = typedArray.getString(R.styleable.Input_inputOptionalLabel) ?: ""
            size = InputSize.valueOf(
                typedArray.getInteger(
                    R.styleable.Input_inputSize,
                    InputSize.LARGE.ordinal
                )
            )
        } finally {
            // recycle sits in finally so the TypedArray is released even if a setter throws.
            typedArray.recycle()
        }
    }

}
