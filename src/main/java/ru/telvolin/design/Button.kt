/*
 * A custom button widget that places an inflated layout (text container, text view and progress
 * bar) inside a frame and restyles those views whenever one of its state properties changes.
 * Height, type, the enabled flag, icons and the custom text color each trigger a chain of private
 * helpers. Those helpers rebuild the rounded background, the text appearance and color, the tinted
 * compound icons and the loader's look. The view's own enabled flag is shadowed by a private field
 * that the loader also clears, so touches are blocked while loading. Deprecated properties forward
 * to their replacements, and subclasses can react through three open hook methods.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import kotlin.ReplaceWith
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsButtonBinding

open class Button : AnimatedFrameLayout {

    /**
     * Assigned in initView, which both constructors call before anything else, because every
     * setter below dereferences it.
     */
    protected lateinit var binding: LayoutMtsButtonBinding

    @Deprecated("Используйте leftDrawable", ReplaceWith("leftDrawable", "ru.telvolin.design.Button.leftDrawable"))
    var buttonDrawable: Drawable? = null
        set(value) {
            // Keeps its own copy for the getter, then forwards to leftDrawable so the icon is
            // actually drawn.
            field = value
            leftDrawable = value
        }

    /**
     * The icon is located to the left of the button's text.
     * Use the methods [ContextCompat.getDrawable] for getting [Drawable] from resources.
     */
    var leftDrawable: Drawable? = null
        set(value) {
            field = value
            // Both icons are re-applied together because the compound drawable call replaces all
            // slots at once; passing only the new one would drop the right icon.
            setButtonDrawable(field, rightDrawable, heightState)
        }

    /**
     * The icon is located to the right of the button's text.
     * Use the methods [ContextCompat.getDrawable] for getting [Drawable] from resources.
     */
    var rightDrawable: Drawable? = null
        set(value) {
            field = value
            setButtonDrawable(leftDrawable, field, heightState)
        }

    @Deprecated("Используйте heightState", ReplaceWith("heightState", "ru.telvolin.design.Button.heightState"))
    var buttonHeight: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value
            heightState = value
        }

    /**
     * Button height: small, medium or large
     */
    var heightState: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value

            // Resolves the enum's dimension resource to pixels and writes it into the root
            // layout's existing params object.
            binding.rootLayout.layoutParams.height = resources.getDimensionPixelOffset(value.height)
            val horizontalPadding = resources.getDimensionPixelOffset(value.textPadding)
            binding.textContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0)

            // The corner radius depends on height, so the background is rebuilt with the current
            // type; the text style, loader size and onSizeChanged hook follow.
            setButtonBackground(value, typeState)
            setButtonTextStyle(value)
            setLoaderSize(value)
            onSizeChanged()
        }

    @Deprecated("Используйте typeState", ReplaceWith("typeState", "ru.telvolin.design.Button.typeState"))
    var buttonType: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value
            typeState = value
        }
    /**
     * Button type that defines its colors
     */
    var typeState: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value

            setButtonBackground(heightState, value)
            // A disabled button always shows the tertiary text color, even when customTextColor is
            // set.
            val textColor = if (isEnabled) getActualTextColor()
            else ContextCompat.getColor(context, R.color.text_tertiary)
            binding.textView.setTextColor(textColor)
            onTextColorChanged(textColor)
            setLoaderBackground(value)
            // Icons are re-tinted because their color depends on the type.
            setButtonDrawable(leftDrawable, rightDrawable, heightState)

            // Every type other than BLUR passes false, so switching away from BLUR turns blur off.
            setBlurEnabled(typeState == ButtonTypeState.BLUR)
        }

    @Deprecated("Используйте loaderState", ReplaceWith("loaderState", "ru.telvolin.design.Button.loaderState"))
    var buttonLoader: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            field = value
            loaderState = value
        }

    /**
     * Checking two loader options: On and Off
     */
    var loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            field = value
            // Only turning the loader on is handled here; assigning DISABLED does not hide a
            // visible loader, which is done by disableLoader. The isLoading check also prevents
            // endless re-entry, because enableLoader assigns loaderState = ENABLED after the
            // progress bar is already visible.
            if (loaderState == ButtonLoaderState.ENABLED && !isLoading()) {
                enableLoader()
            }
            // Rebuilds the accessibility delegate so the loading state description is current.
            updateContentDescription(text)
        }

    @Deprecated("Используйте text", ReplaceWith("text", "ru.telvolin.design.Button.text"))
    var buttonText: String? = ""
        set(value) {
            field = value
            // Writes the visible text but not the text property; buttonText is also the fallback
            // content description when text is blank.
            binding.textView.text = value
            updateContentDescription(value)
        }

    /**
     * Text on the button
     */
    var text: String? = ""
        set(value) {
            field = value
            binding.textView.text = value
            updateContentDescription(value)
        }

    @Deprecated("Используйте textColor", ReplaceWith("textColor", "ru.telvolin.design.Button.textColor"))
    var buttonTextColor: Int = -1
        set(value) {
            // -1 is the "no color" sentinel, so assigning it is ignored and the previous value
            // stays.
            if (value != -1) {
                field = value
                customTextColor = value
            }
        }

    /**
     * A custom text color that will be used regardless of the button type.
     * The color format is 0xAARRGGBB.
     *
     * @see android.graphics.Color
     */
    var customTextColor = -1
        set(value) {
            // Same sentinel rule. Because -1 as an Int equals opaque white 0xFFFFFFFF, that exact
            // color cannot be set here. While the button is disabled, the value is stored but only
            // shown when setEnabled(true) recomputes the text color; icons are re-tinted at once.
            if (value != -1) {
                field = value
                if (isEnabled) {
                    binding.textView.setTextColor(value)
                    onTextColorChanged(value)
                }
                setButtonDrawable(leftDrawable, rightDrawable, heightState)
            }
        }

    /**
     * Backs the overridden isEnabled. It is cleared by setEnabled(false) and by enableLoader, so a
     * loading button reports itself disabled without the view's own flag changing.
     */
    private var buttonEnabled = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        // Attributes are read after inflation because each assignment runs setters that touch
        // binding.
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.Button)
        try {
            // Enum attributes are stored as ordinals with 0 as the default; height and loader fall
            // back to SMALL and DISABLED for unknown values.
            heightState = ButtonHeightState.valueOf(
                typedArray.getInteger(
                    R.styleable.Button_buttonHeight,
                    0
                )
            )
            typeState = ButtonTypeState.valueOf(
                typedArray.getInteger(
                    R.styleable.Button_buttonType,
                    0
                )
            )
            loaderState = ButtonLoaderState.valueOf(
                typedArray.getInteger(
                    R.styleable.Button_buttonLoader,
                    0
                )
            )
            text = typedArray.getString(R.styleable.Button_buttonText)
            // The deprecated drawable attribute is applied first. The leftDrawable attribute
            // overrides it only when present, because the elvis otherwise keeps the current value.
            buttonDrawable = typedArray.getDrawable(R.styleable.Button_buttonDrawable)
            leftDrawable = typedArray.getDrawable(R.styleable.Button_buttonLeftDrawable) ?: leftDrawable
            rightDrawable = typedArray.getDrawable(R.styleable.Button_buttonRightDrawable)
            // Defaults to enabled; setEnabled restyles the background, icons and text.
            isEnabled = typedArray.getBoolean(R.styleable.Button_buttonEnabled, true)
            // An absent attribute yields -1, which the setter ignores, so the type's theme color
            // stays.
            customTextColor =
                typedArray.getInteger(R.styleable.Button_buttonTextColor, -1)

            if (typeState == ButtonTypeState.BLUR) {
                // Clipping to the background outline makes the blurred content follow the rounded
                // corners.
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true

                // Work only for context inherit from Activity
                context.getActivity()?.let {
                    setupBlurView(it)
                    setBlurEnabled(true)
                }
            }
        } finally {
            // Runs in finally so the typed array is recycled even if a setter throws.
            typedArray.recycle()
        }
    }

    private fun initView() {
        // Inflated without a parent, then added to this frame explicitly.
        binding = LayoutMtsButtonBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Installs the accessibility delegate right away, using the default empty text.
        updateContentDescription(text)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            // Clicks and pressed states are processed only while enabled, and the event is still
            // consumed, so disabled or loading buttons do not pass touches to views behind them.
            super.onTouchEvent(event)
        }
        // Always return true to consume the event
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The helpers below read isEnabled, which returns this field, so it must be updated before
        // they rebuild the background, alpha, icons and text color.
        buttonEnabled = enabled
        setButtonBackground(heightState, typeState)
        setButtonDrawable(leftDrawable, rightDrawable, heightState)
        val textColor: Int = if (buttonEnabled) {
            getActualTextColor()
        } else {
            ContextCompat.getColor(context, R.color.text_tertiary)
        }
        binding.textView.setTextColor(textColor)
        onTextColorChanged(textColor)
    }

    /**
     * @return [Boolean] true, if the button has a loader, false - if the button hasn't
     */
    open fun isLoading(): Boolean {
        // Loading is inferred from the progress bar's visibility, not from loaderState, so the two
        // can differ if loaderState is set to DISABLED directly.
        return binding.progressBar.visibility == VISIBLE
    }

    /**
     * Used for disabling the button loader
     */
    open fun disableLoader() {
        // Re-enables through setEnabled, which also restores the background, alpha and text color
        // that depend on the enabled flag.
        isEnabled = true
        binding.progressBar.clearAnimation()
        binding.progressBar.visibility = GONE
        binding.textContainer.visibility = VISIBLE
        // Assigned after the spinner is hidden, so the loaderState setter finds nothing to enable.
        loaderState = ButtonLoaderState.DISABLED
        binding.root.accessibilityLiveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE
    }

    /**
     * Used for enabling the button loader
     */
    open fun enableLoader() {
        // Clears only the private flag, so isEnabled returns false and touches are ignored; the
        // background and text colors are not recomputed here.
        buttonEnabled = false
        binding.textContainer.visibility = GONE
        // Made visible before loaderState is assigned; this is what stops the loaderState setter
        // from calling enableLoader again.
        binding.progressBar.visibility = VISIBLE
        binding.progressBar.startSpinnerAnimation()
        loaderState = ButtonLoaderState.ENABLED
        // A polite live region lets accessibility services announce the loading change.
        binding.root.accessibilityLiveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    /**
     * Calculate the final text color based on custom color or app theme color
     */
    private fun getActualTextColor(): Int {
        // A custom color wins over the color that the type takes from the theme.
        return if (customTextColor != -1) {
            customTextColor
        } else {
            ContextCompat.getColor(context, typeState.getTextColor())
        }
    }

    /**
     * For [Button] we need save the state of a component.
     */
    override fun onSaveInstanceState(): Parcelable {
        return ButtonSavedState(super.onSaveInstanceState())
            .apply {
                // A loading button has buttonEnabled false, so it is saved as enabled; the
                // loader's visibility is not part of the saved state.
                enabled = isEnabled || isLoading()
                textColor = customTextColor
            }
    }

    /**
     * For [Button] we need restore the state of a component
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is ButtonSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // Restored through setEnabled so the colors and background are rebuilt; a saved
            // customTextColor of -1 is ignored by its setter.
            isEnabled = savedState.enabled
            customTextColor = savedState.textColor
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    /**
     * Method for setting button height, type, background, and shape
     */
    private fun setButtonBackground(buttonHeight: ButtonHeightState, buttonType: ButtonTypeState) {
        // The fourth argument counts a loading button as enabled, so it keeps its type color
        // instead of the inactive one.
        background = createButtonBackground(
            context,
            buttonType,
            buttonHeight,
            isEnabled || isLoading()
        )
        // A button that is disabled and not loading is drawn at 60% opacity on top of the inactive
        // color.
        alpha = if (isEnabled || isLoading()) 1.0f else 0.6f
    }

    /**
     * Method for setting loader size
     */
    private fun setLoaderSize(buttonHeight: ButtonHeightState) {
        val layoutParams: ViewGroup.LayoutParams = binding.progressBar.layoutParams
        // The loader is square: width and height come from the same dimension.
        layoutParams.width = resources.getDimensionPixelOffset(buttonHeight.loaderSize)
        layoutParams.height = resources.getDimensionPixelOffset(buttonHeight.loaderSize)
        // Reassigning the params object makes the view request a new layout with the new size.
        binding.progressBar.layoutParams = layoutParams
    }

    /**
     * Method for setting loader background
     */
    private fun setLoaderBackground(buttonType: ButtonTypeState) {
        binding.progressBar.background = ContextCompat.
        getDrawable(context, buttonType.getLoaderBackground())
    }

        /**
        * Method for setting text style
        */
    private fun setButtonTextStyle(buttonHeight: ButtonHeightState) {
        binding.textView.setTextStyle(buttonHeight.textStyle)
        // The hook runs before the color is re-applied. Setting a text appearance can reset the
        // text color, so the color is set again afterwards.
        onTextStyleChanged()
        val textColor = if (isEnabled) getActualTextColor()
        else ContextCompat.getColor(context, R.color.text_tertiary)
        binding.textView.setTextColor(textColor)
        onTextColorChanged(textColor)
    }

    /**
     * Method for display icons from resources
     */
    private fun setButtonDrawable(
        leftDrawable: Drawable?,
        rightDrawable: Drawable?,
        buttonHeight: ButtonHeightState
    ) {
        binding.textView.run {
            // Intrinsic bounds keep each icon at its own size; the top and bottom slots are always
            // cleared.
            setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable?.setIconColor(typeState, buttonEnabled),
                null,
                rightDrawable?.setIconColor(typeState, buttonEnabled),
                null
            )
            // The gap between icon and text scales with the height state.
            compoundDrawablePadding =
                resources.getDimensionPixelOffset(buttonHeight.drawablePadding)
        }
    }

    /**
     * Generating button background
     */
    private fun createButtonBackground(
        context: Context,
        type: ButtonTypeState,
        height: ButtonHeightState,
        isEnabled: Boolean
    ): GradientDrawable {
        return GradientDrawable().apply {
            // Starts with the type's color; for a disabled button it is then replaced by the
            // inactive control color. The corner radius comes from the height.
            color = ColorStateList.valueOf(ContextCompat.getColor(context, type.getBackgroundColor()))
            cornerRadius = context.resources.getDimension(height.cornerRadius)
            if (!isEnabled) {
                color = ColorStateList
                    .valueOf(ContextCompat.getColor(context, R.color.control_inactive))
            }
        }
    }

    private fun Drawable.setIconColor(buttonType: ButtonTypeState, buttonEnabled: Boolean): Drawable {
        // The icon follows the custom text color when one is set, otherwise the type's icon color;
        // disabled icons use the secondary icon color.
        val iconColor = if (buttonEnabled) {
            if (customTextColor != -1) customTextColor else
                ContextCompat.getColor(context, buttonType.getIconColor())
        } else {
            ContextCompat.getColor(context, R.color.icon_secondary)
        }
        // mutate gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        return mutate().
        apply { DrawableCompat.setTint(this, iconColor) }
    }

    internal fun TextView.setTextStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(this, style)
        // Single-line and all-caps are forced after the appearance so that a style cannot override
        // them.
        isSingleLine = true
        isAllCaps = true
    }

    protected open fun updateContentDescription(description: String?) {
        // Each call replaces the previous delegate. The description is captured now, while the
        // enabled and loading flags are read every time the node info is built.
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Fallback order: a non-blank description, then a non-blank deprecated
                    // buttonText, else an empty string.
                    info.contentDescription = description?.takeIf { it.isNotBlank() }
                        ?: buttonText.takeIf { !it.isNullOrBlank() }
                                ?: ""
                    // Reports the platform Button class so accessibility services treat this view
                    // as a button.
                    info.className = android.widget.Button::class.java.name
                    info.isEnabled = isEnabled
                    info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    if (isLoading()) {
                        info.stateDescription = context.getString(R.string.button_status_loading)
                    } else {
                        info.stateDescription = ""
                    }
                }
            }
        )
    }

    /**
     * Calling a method for changing text color if new color set
     */
    open fun onTextColorChanged(textColor: Int) = Unit

    /**
     * Calling a method after the text style has been applied
     */
    open fun onTextStyleChanged() = Unit

    /**
     * Calling a method if button height state has been changed
     */
    open fun onSizeChanged() = Unit

    /**
     * @return [Boolean] If the button is available, the method will return true, or returns false
     */
    override fun isEnabled(): Boolean {
        // Returns the private flag instead of the view's own state, so the loader can mark the
        // button disabled without calling setEnabled.
        return buttonEnabled
    }
}
