/*
 * Builds an icon button from an inflated layout: setting type, size, drawable, tint or label
 * rebuilds the matching part of the view right away, and readAttributes applies XML attributes
 * through those same setters. The background is a new GradientDrawable whose color comes from the
 * type, an explicit color or the disabled state, and whose corner radius comes from the size.
 * Screen readers see the inner root as a Button described by the label or, failing that, by a
 * stored content description. initView must run before any setter, since every setter touches the
 * binding.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import kotlin.ReplaceWith
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsIconButtonBinding

/**
 * ## Icon Button ##
 */

open class IconButton : AnimatedFrameLayout {
    /**
     * Written by setContentDescription and read by the accessibility delegate only when the label
     * is blank.
     */
    private var mContentDescription: CharSequence? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        // Runs after initView because each attribute setter writes to the binding.
        readAttributes(context, attrs)
    }

    private lateinit var binding: LayoutMtsIconButtonBinding

    private var _buttonDrawable: Drawable? = null

    /** Используйте drawable */
    @Deprecated("Используйте drawable", replaceWith = ReplaceWith("drawable", "ru.telvolin.design.IconButton.drawable"))
    var buttonDrawable: Drawable?
        get() = _buttonDrawable
        set(value) {
            // The getter reads only this backing field, which only this setter writes; the value
            // is also forwarded to drawable.
            _buttonDrawable = value
            drawable = value
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            setDrawableIcon()
        }

    /**
     * Zero means no tint: the setter ignores 0, so it leaves the previous tint and icon untouched.
     */
    @ColorInt var drawableTint: Int = 0
        set(value) {
            if (value != 0) {
            field = value

            setDrawableIcon()
            }
        }

    private fun setDrawableIcon() {
        if (drawableTint != 0) {
            // mutate keeps the tint from spreading to other users of the same drawable state.
            drawable?.mutate()?.setTint(drawableTint)
        }
        binding.imageView.setImageDrawable(drawable)
        updateContentDescription()
    }


    private var _buttonSize: IconButtonSize = IconButtonSize.SMALL

    /** Используйте size */
    @Deprecated("Используйте size", replaceWith = ReplaceWith("size", "ru.telvolin.design.IconButton.size"))
    var buttonSize: IconButtonSize
        get() = _buttonSize
        set(value) {
            _buttonSize = value
            size = value
        }

    var size: IconButtonSize = IconButtonSize.SMALL
        set(value) {
            field = value
            // Icon dimensions change first, then the background is rebuilt so its corner radius
            // follows the new size.
            setIconButtonSize(value)
            setButtonBackground()
        }

    private var _buttonType: IconButtonType = IconButtonType.PRIMARY


    /** Используйте type */
    @Deprecated("Используйте type", replaceWith = ReplaceWith("type", "ru.telvolin.design.IconButton.type"))
    var buttonType: IconButtonType
        get() = _buttonType
        set(value) {
            _buttonType = value
            type = value
        }

    private var _label = ""

    var type: IconButtonType = IconButtonType.PRIMARY
        set(value) {
            field = value
            setButtonBackground()
            // Blur is switched on only for BLUR and off for every other type.
            setBlurEnabled(value == IconButtonType.BLUR)
        }

    var label: String
        get() = _label
        set(value) {
            binding.label.text = value

            // The label shows only when it is non-empty and the size is not SMALL; this check runs
            // only when the label is set.
            binding.label.isVisible = value.isNotEmpty() && size != IconButtonSize.SMALL
            _label = value
        }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        try {
            // Type goes first and size second; both rebuild the background, so the last rebuild
            // carries the XML corner radius. A missing attribute reads 0, which maps to PRIMARY
            // and SMALL.
            type = IconButtonType.valueOf(array.getInteger(R.styleable.IconButton_iconButtonType, 0))
            size = IconButtonSize.valueOf(array.getInteger(R.styleable.IconButton_iconButtonSize, 0))
            // The drawable is applied before the tint, so the tint setter re-applies the icon with
            // its color; a missing tint reads 0 and is ignored.
            drawable = array.getDrawable(R.styleable.IconButton_iconButtonDrawable)
            drawableTint = array.getColor(R.styleable.IconButton_iconButtonDrawableTint, 0)

            // Set after size so the visibility check uses the size from XML.
            label = array.getString(R.styleable.IconButton_iconButtonLabel) ?: ""

            if (type == IconButtonType.BLUR) {
                // For BLUR the view clips to its background outline and, if the context resolves
                // to an activity, sets up the blur view before enabling blur again.
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                context.getActivity()?.let { activity ->
                    setupBlurView(activity)
                    setBlurEnabled(true)
                }
            }
        } finally {
            // Recycled even if a setter throws.
            array.recycle()
        }
    }

    private fun initView() {
        binding = LayoutMtsIconButtonBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        updateContentDescription()
    }

    /**
     * A null color means the type's color; an explicit color lasts only until the next type, size
     * or enabled change rebuilds the background.
     */
    private fun setButtonBackground(@ColorInt backgroundColor: Int? = null) {
        binding.rootLayout.background = createButtonBackground(context, backgroundColor)
        val textColor = if (isEnabled) type.textColorId else R.color.text_tertiary
        binding.label.setTextColor(ContextCompat.getColor(context, textColor))
    }

    private fun createButtonBackground(context: Context, @ColorInt backgroundColor: Int?): GradientDrawable {
        return GradientDrawable().apply {
            color = ColorStateList.valueOf(
                backgroundColor
                    ?: ContextCompat.getColor(context, type.backgroundColorId)
            )
            cornerRadius = context.resources.getDimension(size.cornerRadius)

            // The disabled state overrides both an explicit color and the type's color.
            if (!isEnabled) {
                color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.control_inactive))
            }
        }
    }

    private fun setIconButtonSize(buttonHeight: IconButtonSize) {
        binding.imageView.layoutParams = binding.imageView.layoutParams.apply {
            width = resources.getDimensionPixelSize(buttonHeight.size)
            height = resources.getDimensionPixelSize(buttonHeight.size)
        }
        // The label gets the same width as the icon.
        binding.label.width = resources.getDimensionPixelSize(buttonHeight.size)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Rebuilds the background and label color so they show the new enabled state.
        setButtonBackground()
    }

    private fun updateContentDescription() {
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isImportantForAccessibility = true
                    info.isScreenReaderFocusable = true
                    info.isClickable = true
                    // Evaluated each time the node is built, so later label or description changes
                    // take effect without reinstalling the delegate.
                    info.contentDescription = label.takeIf { it.isNotBlank() } ?: mContentDescription
                    info.className = Button::class.java.name
                    info.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
                    info.isEnabled = isEnabled
                }
            }
        )

    }

    open fun setIconButtonColor(@ColorInt backgroundColor: Int) {
        setButtonBackground(backgroundColor)
    }

    open fun setIconButtonColorId(@ColorRes backgroundColorId: Int) {
        setButtonBackground(ContextCompat.getColor(context, backgroundColorId))
    }

    open fun getImageView(): ImageView = binding.imageView

    /**
     * Stores the value without calling super; it reaches screen readers only through the delegate
     * on the inner root.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        mContentDescription = contentDescription
    }
}
