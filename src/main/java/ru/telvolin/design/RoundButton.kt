/*
 * Implements a round icon button with an optional caption under it, built from an inflated layout:
 * a card draws the round background, an image view holds the icon and a text view shows the label.
 * Construction inflates the layout first, then reads XML attributes through the public setters,
 * and each setter pushes its value into the views. Size and diameter decide the circle's pixel
 * size, while size and label decide whether the caption shows. An accessibility delegate on the
 * inflated root reports the control as a button, described by its label or by the stored
 * description.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsRoundButtonBinding

@Suppress("Deprecation")
@Deprecated(
    message = "Используйте IconButton",
    replaceWith = ReplaceWith("IconButton", "ru.telvolin.design.IconButton")
)
/**
 * Only this two-argument constructor exists, so the view expects XML inflation with a non-null
 * attribute set.
 */
public open class RoundButton constructor(
    context: Context,
    attrs: AttributeSet,
) : AnimatedFrameLayout(context, attrs) {

    /**
     * Every setter reads this binding, so it must be assigned before any setter runs. Property
     * defaults above skip their setters, which lets init inflate first.
     */
    private lateinit var binding: LayoutMtsRoundButtonBinding

    /**
     * Holds the value from setContentDescription; the delegate uses it only when the label is null
     * or blank.
     */
    private var mContentDescription: CharSequence? = null

    /**
     * Размер кнопки.
     */
    public var buttonSize: RoundButtonSize = RoundButtonSize.SMALL
        set(value) {
            field = value
            // Passing the current diameter keeps an explicit pixel diameter in force; the size's
            // dimension resource applies only while buttonDiameter is -1.
            setRoundButtonDiameter(value, buttonDiameter)
            // The caption shows only for a non-empty label on a size other than SMALL.
            binding.labelTextView.isGone = buttonLabel.isNullOrEmpty() || value == RoundButtonSize.SMALL
        }

    /**
     * Цвет кнопки.
     */
    public var buttonType: RoundButtonType = RoundButtonType.PRIMARY
        set(value) {
            field = value
            // Overwrites any color set earlier through setRoundButtonColor or
            // setRoundButtonColorId.
            setRoundButtonColor(value)
        }

    /**
     * Иконка кнопки.
     */
    public var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }

    /**
     * Диаметр кнопки (в пикселях).
     */
    public var buttonDiameter: Int = 0
        set(value) {
            field = value
            // -1 selects the size's dimension resource; any other value, 0 included, is used as
            // pixels.
            setRoundButtonDiameter(buttonSize, value)
        }

    /**
     * Текст, находящийся под кнопкой.
     */
    public var buttonLabel: String? = ""
        set(value) {
            with(binding.labelTextView) {
                text = value
                // Visibility is computed here and again whenever buttonSize changes.
                isGone = value.isNullOrEmpty() || buttonSize == RoundButtonSize.SMALL
            }
            field = value
            updateContentDescription()
        }

    init {
        initView()
        // Must follow initView because every assignment inside goes through a setter that touches
        // the views.
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton)
        try {
            // A missing or unknown value gives SMALL. buttonDiameter is still 0 here, so the
            // circle is sized 0 until the diameter is read below.
            buttonSize = RoundButtonSize.valueOf(
                array.getInteger(
                    R.styleable.RoundButton_roundButtonSize,
                    0
                )
            )
            buttonType = RoundButtonType.valueOf(
                array.getInteger(
                    R.styleable.RoundButton_roundButtonType,
                    0
                )
            )
            buttonDrawable = array.getDrawable(R.styleable.RoundButton_roundButtonDrawable)
            // Absent attribute gives -1, so the diameter then comes from the size set above;
            // running after buttonSize makes this the step that fixes the final dimensions.
            buttonDiameter = array.getDimensionPixelOffset(
                R.styleable.RoundButton_roundButtonDiameter,
                -1
            )

            // getString returns null when the attribute is absent, which hides the caption.
            buttonLabel = array.getString(R.styleable.RoundButton_roundButtonLabel)
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            array.recycle()
        }
    }

    private fun initView() {
        binding = LayoutMtsRoundButtonBinding.inflate(LayoutInflater.from(context))

        updateContentDescription()


        this.addView(binding.root)
    }

    private fun setRoundButtonColor(buttonType: RoundButtonType) {
        binding.rootLayout.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                buttonType.backgroundColor
            )
        )
    }

    private fun setRoundButtonDiameter(
        buttonHeight: RoundButtonSize,
        diameter: Int
    ) {
        // Example: diameter -1 on SMALL uses the small dimension resource; diameter 96 gives 96 px
        // whatever the size.
        val newDiameter =
            if (diameter == -1) resources.getDimensionPixelOffset(buttonHeight.diameter) else diameter
        val lp = binding.imageView.layoutParams
        lp.width = newDiameter
        lp.height = newDiameter
        binding.imageView.layoutParams = lp
        // Half the diameter as corner radius makes the card a circle, e.g. 96 px gives 48f.
        binding.rootLayout.setRadius((newDiameter / 2).toFloat())
        binding.labelTextView.layoutParams.width = newDiameter
    }

    /**
     * Bypasses buttonType, whose field keeps its old value.
     */
    public open fun setRoundButtonColor(@ColorInt color: Int) {
        binding.rootLayout.setCardBackgroundColor(color)
    }

    /**
     * Reads the default color of the card's background state list, whichever setter produced it.
     */
    public open fun getRoundButtonColor(): Int =
        binding.rootLayout.cardBackgroundColor.defaultColor

    public open fun setRoundButtonColorId(@ColorRes colorRes: Int) {
        binding.rootLayout.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    public open fun getImageView(): ImageView = binding.imageView

    /**
     * Each call replaces the root's delegate. The delegate reads buttonLabel, mContentDescription
     * and isEnabled each time a node is built.
     */
    private fun updateContentDescription() {
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    info.setImportantForAccessibility(true)
                    // A non-blank label wins; otherwise the stored description, possibly null, is
                    // used.
                    info.contentDescription = buttonLabel?.takeIf { it.isNotBlank() }
                        ?: mContentDescription
                    info.className = android.widget.Button::class.java.name
                    info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    info.isEnabled = this@RoundButton.isEnabled
                }
            }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateContentDescription()
    }

    /**
     * Skips super, so the value reaches accessibility services only through the delegate on the
     * inflated root.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        mContentDescription = contentDescription
    }
}
