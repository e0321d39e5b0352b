/*
 * Builds a list row from an inflated layout holding a title, a description, an icon and a next
 * arrow, and exposes each part as a property that writes straight into the bound views. The text
 * and icon setters also hide their view when it is empty. viewType sets the corner radii of an
 * inner background view and then reapplies dividerEnable, so dividerEnable decides the divider's
 * final state. XML attributes are read once in init, after inflation. A background passed in
 * earlier is kept in viewBackground and applied at the end of init.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.databinding.ViewDescriptionBinding
import ru.telvolin.books.ui.utils.setVisibility

class DescriptionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Position of the row in a group: START rounds the top corners, END the bottom ones, ONE all
     * four, and MIDDLE and NONE set all four to zero.
     */
    enum class DescriptionViewType {
        START, MIDDLE, END, ONE, NONE
    }

    /**
     * The initial NONE value does not run the setter, so init calls initViewType itself.
     */
    var viewType: DescriptionViewType = DescriptionViewType.NONE
        set(value) {
            field = value
            initViewType()
        }

    @get:ColorInt
    var textColor: Int
        get() = binding.tvTitle.currentTextColor
        set(@ColorInt color) {
            binding.tvTitle.setTextColor(color)
        }

    var description: CharSequence
        get() = binding.tvDescription.text
        set(text) {
            // An empty description is hidden with GONE, so the title is laid out alone.
            binding.tvDescription.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvDescription.text = text
        }

    var icon: Drawable?
        get() = binding.ivIcon.drawable
        set(icon) {
            binding.ivIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
            binding.ivIcon.setImageDrawable(icon)
        }

    var nextArrowVisibility: Boolean
        get() = binding.ivNextArrow.visibility == View.VISIBLE
        set(visible) {
            binding.ivNextArrow.visibility = if (visible) View.VISIBLE else View.GONE
        }

    var text: CharSequence
        get() = binding.tvTitle.text
        set(text) {
            binding.tvTitle.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvTitle.text = text
        }

    var dividerEnable: Boolean = true
        set(value) {
            field = value
            initDividerVisibility()
        }

    /**
     * Raw pixel values handed to setPadding, the same value on both sides; both default to zero.
     */
    var paddingHorizontal: Int = 0
        set(value) {
            field = value
            initPadding()
        }

    var paddingVertical: Int = 0
        set(value) {
            field = value
            initPadding()
        }

    private lateinit var binding: ViewDescriptionBinding
    private var viewBackground: Drawable? = null

    init {
        // Inflating into this makes the layout's views children of this row; every property and
        // helper below reads binding, so this must come first.
        binding = ViewDescriptionBinding.inflate(LayoutInflater.from(context), this)
        initViewType()
        // Applies the zero defaults, which replaces any padding the View constructor took from
        // padding attributes in the layout.
        initPadding()
        minHeight = context.resources.getDimensionPixelSize(R.dimen.height_item)

        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DescriptionView)
            // getText keeps styled spans, while the description below uses getString, so styling
            // on the description is dropped.
            text = typedArray.getText(R.styleable.DescriptionView_android_text) ?: ""
            // -1 marks a colour that is not set; opaque white is also -1 as an Int, so a white
            // value is skipped the same way.
            typedArray.getColor(R.styleable.DescriptionView_android_textColor, -1).takeIf { it != -1 }?.let { textColor = it }
            description = typedArray.getString(R.styleable.DescriptionView_description) ?: ""
            // The icon is loaded before iconTint is read, because setIconTint only tints a
            // drawable that is already present.
            icon = getDrawableById(typedArray.getResourceId(R.styleable.DescriptionView_icon, -1))
            nextArrowVisibility = typedArray.getBoolean(R.styleable.DescriptionView_nextArrowVisible, true)
            typedArray.getColor(R.styleable.DescriptionView_iconTint, -1).takeIf { it != -1 }?.let(::setIconTint)
            typedArray.getColor(R.styleable.DescriptionView_arrowTint, -1).takeIf { it != -1 }?.let(::setArrowTint)

            val defMargin = Value.Dp(20).getValue(context)
            // Without marginHorizontal, the value from Value.Dp(20) is used; getDimension gives a
            // float that toInt truncates, and the same margin goes to both guidelines.
            val margin = typedArray.getDimension(R.styleable.DescriptionView_marginHorizontal, defMargin.toFloat()).toInt()
            binding.gStart.setGuidelineBegin(margin)
            binding.gEnd.setGuidelineEnd(margin)


            dividerEnable = typedArray.getBoolean(R.styleable.DescriptionView_dividerEnable, true)
            typedArray.recycle()
        }

        // Falls back to selector_transparent when no background was recorded, either before
        // inflation or while the attributes were parsed.
        binding.descriptionViewBackground.background = viewBackground ?: ContextCompat.getDrawable(context, R.drawable.selector_transparent)
    }

    private fun initViewType() {
        with(binding) {
            val radiusM = resources.getDimensionPixelSize(R.dimen.radius_m).toFloat()
            when (viewType) {
                DescriptionViewType.START -> {
                    descriptionViewBackground.setLeftTopRadius(radiusM)
                    descriptionViewBackground.setRightTopRadius(radiusM)
                    divider.visibility = View.VISIBLE
                }
                DescriptionViewType.MIDDLE -> {
                    descriptionViewBackground.setLeftTopRadius(0f)
                    descriptionViewBackground.setRightTopRadius(0f)
                    descriptionViewBackground.setLeftBottomRadius(0f)
                    descriptionViewBackground.setRightBottomRadius(0f)
                    divider.visibility = View.VISIBLE
                }
                DescriptionViewType.END -> {
                    descriptionViewBackground.setLeftBottomRadius(radiusM)
                    descriptionViewBackground.setRightBottomRadius(radiusM)
                }
                DescriptionViewType.ONE -> {
                    descriptionViewBackground.setLeftTopRadius(radiusM)
                    descriptionViewBackground.setRightTopRadius(radiusM)
                    descriptionViewBackground.setLeftBottomRadius(radiusM)
                    descriptionViewBackground.setRightBottomRadius(radiusM)
                }
                DescriptionViewType.NONE -> {
                    descriptionViewBackground.setLeftTopRadius(0f)
                    descriptionViewBackground.setRightTopRadius(0f)
                    descriptionViewBackground.setLeftBottomRadius(0f)
                    descriptionViewBackground.setRightBottomRadius(0f)
                }
            }
        }
        // Runs after the when, so the VISIBLE set for START and MIDDLE gives way to the
        // dividerEnable setting.
        initDividerVisibility()
    }

    private fun initPadding() {
        val h = paddingHorizontal
        val v = paddingVertical
        setPadding(h, v, h, v)
    }

    private fun initDividerVisibility() {
        binding.divider.setVisibility(dividerEnable)
    }

    /**
     * -1 is the default that getResourceId returns when the attribute is absent; the resulting
     * null makes the icon setter hide the view.
     */
    private fun getDrawableById(@DrawableRes id: Int): Drawable? {
        return if (id != -1) {
            ContextCompat.getDrawable(context, id)
        } else {
            null
        }
    }

    /**
     * These overrides give the drawable to the inner background view instead of painting this
     * layout. While the parent constructor runs, before inflation, it is only recorded.
     */
    override fun setBackgroundColor(color: Int) {
        background = ColorDrawable(color)
    }

    override fun setBackgroundResource(resid: Int) {
        background = ContextCompat.getDrawable(context, resid)
    }

    /**
     * Tints only the current drawable; an icon set afterwards is not tinted, and with no drawable
     * the call does nothing.
     */
    fun setIconTint(@ColorInt color: Int) {
        binding.ivIcon.drawable?.let {
            DrawableCompat.setTint(it, color)
        }
    }

    fun setArrowTint(@ColorInt color: Int) {
        binding.ivNextArrow.drawable?.let {
            DrawableCompat.setTint(it, color)
        }
    }

    override fun setBackground(background: Drawable?) {
        // The recorded value is read only once, at the end of init; after inflation the drawable
        // goes straight to the inner view.
        viewBackground = background
        if (::binding.isInitialized) binding.descriptionViewBackground.background = background
    }
}
