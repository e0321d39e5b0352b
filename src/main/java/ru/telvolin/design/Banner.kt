/*
 * Renders a card-style banner in three layouts (primary, secondary, tertiary) whose views come
 * from an inflated binding, and keeps those views in step with its public properties. Each
 * property setter pushes its value straight into the views and calls shared helpers for colors,
 * padding, icons, buttons and accessibility, so the result depends on the order of assignment.
 * Type resets text styles, paddings and the exit icon, and it does not re-apply the icon or the
 * suffix, so it should come before isCompactView, the click listeners, infoIcon and ellipsizeText.
 * Text must also precede ellipsizeText. XML attributes at construction and restored instance state
 * go through the same setters.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.banner.R
import ru.telvolin.design.banner.databinding.LayoutMtsBannerBinding
import ru.telvolin.design.enums.BannerButtons
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.models.BannerBackgroundState
import ru.telvolin.design.models.BannerColorMapper

/**
 * A component for displaying banners: primary, secondary and tertiary
 */
public class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * Only a GREY background switches the two-button and cancel-button layouts to their inverted
     * styles; WHITE and INVERTED keep the regular ones.
     */
    private val needToInvertButtons: Boolean
        get() = backgroundState == BannerBackgroundState.GREY

    /**
     * Assigned in initView, which init calls first; every property setter touches it, so no setter
     * may run before initView.
     */
    private lateinit var binding: LayoutMtsBannerBinding

    /** Banner title */
    public var title: String
        get() = binding.title.text.toString()
        set(value) = binding.title.setText(value)

    /** Main text */
    public var text: String = ""
        set(value) {
            // Clears the accessibility label built for the suffix, and the plain text here
            // replaces any suffix already shown in mainText; assign ellipsizeText afterwards to
            // rebuild both.
            spannableText = null
            binding.mainText.text = value
            field = value
        }

    /** Text for ellipsize */
    public var ellipsizeText: String = ""
        set(value) {
            // Runs before the field is stored; setEllipsize works from the parameter but reads the
            // current text and type, so both must already be set.
            setEllipsize(value)
            field = value
            setAccessibilityAction()
        }

    /** Text on the primary button */
    public var positiveButtonText: String
        get() = binding.positiveButton.text ?: ""
        set(value) { binding.positiveButton.text = value }

    /** Listener on positiveButton (primary banner) or on the card */
    public var mainActionClickListener: (() -> Unit)? = null
        set(value) {
            // The target is fixed by the type at assignment time: primary wires the positive
            // button, other types the whole card. Changing type afterwards does not move the
            // listener, so assign type first. The lambda keeps the value captured here.
            field = value
            if (type == BannerType.PRIMARY) {
                binding.positiveButton.setOnSingleClickListener { value?.let { it() } }
            } else {
                this.setOnClickListener { value?.let { it() } }
            }
        }

    /** Listener on negativeButton (primary banner) or on exitIcon */
    public var cancelClickListener: (() -> Unit)? = null
        set(value) {
            // As with the main action, the type at assignment time picks the target: the negative
            // button for primary, the exit icon otherwise. For non-primary types a null listener
            // hides the exit icon and a non-null one shows it, even on tertiary, where the type
            // setter hides it.
            field = value
            if (type == BannerType.PRIMARY) {
                binding.negativeButton.setOnSingleClickListener { value?.let { it() } }
            } else {
                binding.exitIcon.setOnSingleClickListener { value?.let { it() } }
            }
            // Primary banners keep the exit icon hidden, as the type setter leaves it.
            if (type != BannerType.PRIMARY) binding.exitIcon.visibility = if (value == null) GONE else VISIBLE
        }

    /** Text on the secondary button */
    public var negativeButtonText: String = ""
        set(value) {
            // A backing field is kept because applyButtonsType writes this value back to the
            // negative button whenever the button layout is rebuilt.
            field = value
            binding.negativeButton.text = value
        }

    /** Label of the accessibility click action */
    private var spannableText: SpannableString? = null

    /** Compact mode: smaller text styles and button sizes */
    public var isCompactView: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Compact styles shrink title and main text; the type setter writes the regular
                // styles back for PRIMARY, so set this after type.
                TextViewCompat.setTextAppearance(
                    binding.title,
                    R.style.MTS_Typography2_P3_MediumCompact
                )
                TextViewCompat.setTextAppearance(
                    binding.mainText,
                    R.style.MTS_Typography2_P4_RegularCompact
                )
                // A text appearance can carry its own color, so the mapped colors are reapplied
                // after each style change.
                setTextColors()

                // applyButtonsType also derives button sizes from this flag, so a later buttons or
                // backgroundState change keeps them.
                binding.positiveButton.heightState = ButtonHeightState.SMALL
                binding.negativeButton.heightState = ButtonHeightState.SMALL
                binding.cancelButton.size = IconButtonSize.SMALL
            } else {
                TextViewCompat.setTextAppearance(
                    binding.title,
                    R.style.MTS_Typography2_H4_Compact
                )
                TextViewCompat.setTextAppearance(
                    binding.mainText,
                    R.style.MTS_Typography2_P3_RegularCompact
                )
                setTextColors()

                binding.positiveButton.heightState = ButtonHeightState.MEDIUM
                binding.negativeButton.heightState = ButtonHeightState.MEDIUM
                binding.cancelButton.size = IconButtonSize.MEDIUM
            }
        }

    /** This field defines the type of banner - primary, secondary, or tertiary */
    public var type: BannerType = BannerType.PRIMARY
        set(value) {
            // Stored first because setBannerRadius, setTextColors and the accessibility delegate
            // all read the field.
            field = value
            setBannerRadius()
            // Info icon and ellipsis suffix are not re-applied here, so set infoIcon and
            // ellipsizeText after type.
            when (value) {
                BannerType.PRIMARY -> {
                    // Primary shows the button row and title and hides the exit icon; padding sits
                    // on the outer container and the inner rows get none.
                    binding.buttonsContainer.visibility = VISIBLE
                    binding.title.visibility = VISIBLE
                    binding.exitIcon.visibility = GONE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_H4_Compact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P3_RegularCompact)
                    setTextColors()
                    resources.getDimensionPixelOffset(R.dimen.mts_banner_card_primary_padding_horizontal)
                        .let {
                            binding.container.setPadding(it, resources.getDimensionPixelOffset(R.dimen.mts_banner_card_primary_padding_vertical), it, resources.getDimensionPixelOffset(R.dimen.mts_banner_card_primary_padding_vertical))
                        }
                    binding.headerContainer.setPadding(0)
                    binding.mainText.setPadding(0)
                    binding.buttonsContainer.setPadding(0)
                }
                BannerType.SECONDARY -> {
                    // Secondary has no button row; the container keeps only vertical padding and
                    // the header, text and button rows carry their own horizontal inset.
                    binding.buttonsContainer.visibility = GONE
                    binding.title.visibility = VISIBLE
                    binding.exitIcon.visibility = VISIBLE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_P3_MediumCompact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P4_RegularCompact)
                    setTextColors()
                    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.mts_banner_card_secondary_padding_horizontal)
                    val verticalPadding = resources.getDimensionPixelOffset(R.dimen.mts_banner_card_secondary_padding_vertical)
                    binding.container.setPadding(0, verticalPadding, 0, verticalPadding)
                    binding.headerContainer.setPadding(horizontalPadding, 0, verticalPadding, 0)
                    binding.mainText.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                    binding.buttonsContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                }
                BannerType.TERTIARY -> {
                    // Tertiary shows only the main text, so title and exit icon are hidden and
                    // padding moves back onto the container.
                    binding.buttonsContainer.visibility = GONE
                    binding.title.visibility = GONE
                    binding.exitIcon.visibility = GONE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_P3_MediumCompact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P4_RegularCompact)
                    setTextColors()
                    resources.getDimensionPixelOffset(R.dimen.mts_banner_card_tertiary_padding_horizontal)
                        .let {
                            binding.container.setPadding(it, resources.getDimensionPixelOffset(R.dimen.mts_banner_card_tertiary_padding_vertical), it, resources.getDimensionPixelOffset(R.dimen.mts_banner_card_tertiary_padding_vertical))
                        }
                    binding.headerContainer.setPadding(0)
                    binding.mainText.setPadding(0)
                    binding.buttonsContainer.setPadding(0)
                }
            }
            // The delegate reads type when a node is built, so from here on it reports the new
            // type's behaviour.
            setAccessibilityAction()
        }

    /** Field to determine what type of buttons banner will have */
    public var buttons: BannerButtons = BannerButtons.ACTION_ONLY
        set(value) {
            // applyButtonsType reads isCompactView and backgroundState, so their current values
            // decide sizes and inverted styles.
            field = value
            applyButtonsType()
        }

    /**
     * Info icon, shown next to the title (SECONDARY) or next to the main text (TERTIARY)
     */
    public var infoIcon: BannerInfoIcon? = null
        set(value) {
            // setIcon clears both compound drawables first, so switching or nulling the icon
            // leaves no stale image in the other slot.
            field = value
            setIcon(value)
        }

    /**
     * This field indicates the background color of the banner.
     * The color of title, detailText, colors of the close and information icons change depending on the selected background color.
     * Background color options
     * - [BannerBackgroundState.WHITE]
     * - [BannerBackgroundState.GREY]
     * - [BannerBackgroundState.INVERTED]
     */
    public var backgroundState: BannerBackgroundState = BannerBackgroundState.WHITE
        set(value) {
            // Everything color-dependent is rebuilt in turn: card color and shadow, button styles,
            // text colors, close icon, link-colored suffix and the icon variant for this
            // background.
            field = value
            setBannerColor()
            applyButtonsType()
            setTextColors()
            setExitIcon()
            setEllipsize(ellipsizeText)
            setIcon(infoIcon)
        }

    /** Applies the buttons type and returns the last configured button */
    private fun applyButtonsType(): AnimatedFrameLayout {
        // Returns positiveButton for YES_NO and ACTION_ONLY and cancelButton for
        // ACTION_WITH_CANCEL.
        val heightState = if (isCompactView) ButtonHeightState.SMALL else ButtonHeightState.MEDIUM
        val button = when (buttons) {
            BannerButtons.YES_NO -> {
                binding.positiveButton.visibility = VISIBLE
                binding.negativeButton.visibility = VISIBLE
                binding.cancelButton.visibility = GONE

                // Negative gets a right margin and positive a left margin, so two side-by-side
                // buttons are separated by twice mts_banner_two_buttons_margin; a 4px margin gives
                // an 8px gap.
                binding.negativeButton.run {
                    typeState = (
                        if (needToInvertButtons) ButtonTypeState.SECONDARY_NEGATIVE_INVERTED
                        else ButtonTypeState.SECONDARY_NEGATIVE
                    )
                    text = negativeButtonText
                    this.heightState = heightState
                    (layoutParams as LinearLayout.LayoutParams).setMargins(
                        0,
                        0,
                        resources.getDimension(R.dimen.mts_banner_two_buttons_margin).toInt(),
                        0
                    )
                }
                binding.positiveButton.run {
                    typeState = (
                        if (needToInvertButtons) ButtonTypeState.SECONDARY_INVERTED
                        else ButtonTypeState.SECONDARY
                    )
                    text = positiveButtonText
                    this.heightState = heightState

                    (layoutParams as LinearLayout.LayoutParams).setMargins(
                        resources.getDimension(R.dimen.mts_banner_two_buttons_margin).toInt(),
                        0,
                        0,
                        0
                    )
                    this
                }
            }
            BannerButtons.ACTION_ONLY -> {
                binding.positiveButton.visibility = VISIBLE
                binding.negativeButton.visibility = GONE
                binding.cancelButton.visibility = GONE

                // Margins are zeroed here and in ACTION_WITH_CANCEL to undo those left by YES_NO
                // when buttons switches back.
                binding.positiveButton.run {
                    typeState = ButtonTypeState.PRIMARY
                    text = positiveButtonText
                    this.heightState = heightState

                    (layoutParams as LinearLayout.LayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    this
                }
            }
            BannerButtons.ACTION_WITH_CANCEL -> {
                binding.positiveButton.visibility = VISIBLE
                binding.negativeButton.visibility = GONE
                binding.cancelButton.visibility = VISIBLE

                binding.positiveButton.run {
                    typeState = ButtonTypeState.PRIMARY
                    text = positiveButtonText
                    this.heightState = heightState

                    (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }

                // The cancel icon button takes its size from isCompactView like the text buttons
                // and uses its inverted type on a GREY background.
                binding.cancelButton.run {
                    size = (if (isCompactView) IconButtonSize.SMALL else IconButtonSize.MEDIUM)
                    type = (
                        if (needToInvertButtons) IconButtonType.SECONDARY_INVERTED
                        else IconButtonType.SECONDARY
                    )
                    this
                }
            }
        }
        return button
    }

    /**
     * Sets the accessibility delegate: a secondary banner is exposed as clickable
     * with the spannable text as the click action label.
     */
    private fun setAccessibilityAction() {
        // Installed on the inflated root rather than on the card; the anonymous delegate reads
        // type, isEnabled and spannableText each time a node is built, so their latest values
        // apply.
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // A secondary banner acts as one clickable element: enabled and clickable
                    // follow the card's isEnabled, and ACTION_CLICK is labelled with
                    // spannableText, which stays null unless setEllipsize has built it.
                    if (type == BannerType.SECONDARY) {
                        info.isEnabled = isEnabled
                        info.isClickable = isEnabled
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                spannableText
                            )
                        )
                    } else {
                        // Other types report a plain LinearLayout class name.
                        info.className = LinearLayout::class.java.name
                    }
                }
            }
        )
    }

    /** Function for setting the title and main text color */
    private fun setTextColors() {
        // BannerColorMapper derives title and text color resources from the type and background
        // pair; both are resolved against this context.
        val colorMapper = BannerColorMapper(type, backgroundState)
        binding.title.setTextColor(ContextCompat.getColor(context, colorMapper.titleColor))
        binding.mainText.setTextColor(ContextCompat.getColor(context, colorMapper.textColor))
    }

    /** Function to set the Banner close icon and its content description */
    private fun setExitIcon() {
        // Only INVERTED gets the inverted close drawable; WHITE and GREY share the regular one,
        // and the content description is set on every call.
        val iCloseIcon = when (backgroundState) {
            BannerBackgroundState.INVERTED -> ContextCompat.getDrawable(context, R.drawable.ic_mts_banner_close_inverted)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_mts_banner_close)
        }
        binding.exitIcon.contentDescription = context.getString(R.string.mts_banner_close)
        binding.exitIcon.setImageDrawable(iCloseIcon)
    }

    /** Appends the ellipsize text to the main text in link color (secondary banners only) */
    private fun setEllipsize(value: String) {
        // Does nothing for other types or an empty value, leaving mainText and spannableText as
        // they are.
        if (type == BannerType.SECONDARY && value.isNotEmpty()) {
            val primaryLinkColor = when (backgroundState) {
                BannerBackgroundState.INVERTED -> ContextCompat.getColor(context, R.color.text_primary_link_inverted)
                else -> ContextCompat.getColor(context, R.color.text_primary_link)
            }

            // With text "Hello" and value "more" the builder holds "Hello more" and the span runs
            // from 6 to 10, so only the appended word is colored; the +1 skips the joining space.
            val spannableString = SpannableStringBuilder(text).apply {
                append(" ")
                append(value)

                setSpan(
                    ForegroundColorSpan(primaryLinkColor),
                    text.length + 1,
                    text.length + value.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.mainText.text = spannableString
            // The same styled string becomes the accessibility click label and is written to saved
            // state.
            spannableText = SpannableString(spannableString)
        }
    }

    /** Function to draw the icon ([BannerInfoIcon]) */
    private fun setIcon(value: BannerInfoIcon?) {
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.mainText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        // drawableId picks the icon variant for the current background, which is why a
        // backgroundState change re-runs this method; a null icon gives a null drawable that just
        // leaves the slot empty.
        val drawable = value?.let { ContextCompat.getDrawable(context, it.drawableId(backgroundState) ) }

        when (type) {
            BannerType.SECONDARY -> {
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }

            BannerType.TERTIARY -> {
                binding.mainText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                // The icon-to-text gap applies only while an icon is present, so removing the icon
                // also removes the padding.
                binding.mainText.compoundDrawablePadding = if (drawable != null) resources.getDimensionPixelSize(R.dimen.mts_banner_tertiary_side_padding) else 0
            }

            // Primary banners show no info icon; both slots stay cleared.
            BannerType.PRIMARY -> {}
        }
    }

    /**
     * This block sits after all property initializers, so defaults are assigned first and the
     * attribute values read here are not overwritten. The binding must exist before any setter
     * runs, hence initView comes before readAttributes.
     */
    init {
        initView()
        readAttributes(context, attrs)
    }

    /** Function that initializes the view layout_mts_banner */
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMtsBannerBinding.inflate(inflater)
        addView(binding.root)
    }

    /** Function to get data from attrs */
    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attrs: AttributeSet) = with(context.obtainStyledAttributes(attrs, R.styleable.Banner)) {
        try {
             // Background goes first so the colors applied by the type setter already use it.
             backgroundState = BannerBackgroundState
                .valueOf(getInteger(R.styleable.Banner_backgroundStyle, BannerBackgroundState.WHITE.ordinal))

             // Type precedes text, ellipsizeText and the type-specific attributes because their
             // setters read it; text precedes ellipsizeText because the suffix is appended to it.
             type = BannerType.valueOf(getInteger(R.styleable.Banner_bannerType, 0))

             title = getString(R.styleable.Banner_android_title) ?: ""

             text = getString(R.styleable.Banner_android_text) ?: ""

             ellipsizeText = getString(R.styleable.Banner_ellipsizeText) ?: ""
             // Compact mode and button attributes are read only for primary banners; the others
             // read only the info icon, whose default -1 is the same marker saved state uses for
             // no icon.
             if (type == BannerType.PRIMARY) {
                 // Read before buttons so applyButtonsType picks matching button sizes.
                 isCompactView = getBoolean(R.styleable.Banner_isCompactView, false)

                 buttons = BannerButtons.valueOf(getInteger(R.styleable.Banner_buttons, buttons.ordinal))

                 positiveButtonText = getString(R.styleable.Banner_android_positiveButtonText) ?: ""

                 negativeButtonText = getString(R.styleable.Banner_android_negativeButtonText) ?: ""
             } else {
                 infoIcon = BannerInfoIcon.valueOf(getInteger(R.styleable.Banner_bannerInfoIcon, -1))
             }

        } finally {
            // Recycled in finally so the typed array is released even if an attribute fails to
            // convert.
            recycle()
        }
        // The card is made focusable for every type.
        this@Banner.isFocusable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A secondary banner consumes the whole gesture and animates the press; tertiary uses the
        // default handling and primary returns false.
        return when (type) {
            // The press animation shrinks the card on down and restores it on up or cancel; super
            // still runs, so a click reaches the card listener, and true is returned whatever
            // super decides, which keeps later events of the gesture coming here.
            BannerType.SECONDARY -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> scaleView(
                        this@Banner,
                        ACTION_DOWN_SCALE_VALUE
                    )
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleView(
                        this@Banner,
                        ACTION_UP_SCALE_VALUE
                    )
                }
                super.onTouchEvent(event)
                true
            }
            // Primary returns false without calling super, so the card body itself never handles
            // the touch; its actions live on the buttons.
            BannerType.PRIMARY -> false
            BannerType.TERTIARY -> super.onTouchEvent(event)
        }
    }

    private fun scaleView(view: View, scale: Float) {
        // Animates from the current scale to the target, so a release during the down animation
        // reverses from wherever it got to.
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", scale),
            PropertyValuesHolder.ofFloat("scaleY", scale)
        )
        scaleDown.duration = ANIMATION_DURATION
        scaleDown.start()
    }

    /** Function to set the CornerRadius for the banner */
    private fun setBannerRadius() {
        // Corner radius comes from a dimension chosen by the type; elevation is set to the same
        // pixel value, so a 12px radius also gives 12px elevation.
        val radius = resources.getDimensionPixelOffset(type.radius).toFloat()
        this.radius = radius

        clipToOutline = true
        this.cardElevation = radius
    }

    /** Function to set the color of the banner */
    private fun setBannerColor() {
        // backgroundState.background is a color resource per state, resolved here against the
        // context.
        this.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                backgroundState.background
            )
        )

        // Only WHITE gets an outline, and its half alpha renders the shadow at half strength; GREY
        // and INVERTED get none, so they cast no shadow.
        val outlineProvider: ViewOutlineProvider? = when (backgroundState) {
            BannerBackgroundState.WHITE -> {
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // Computed from the current size and card radius on each call, so the
                        // outline follows resizing.
                        outline.setRoundRect(0, 0, view.width, view.height, radius)
                        outline.alpha = 0.5f
                    }
                }
            }
            else -> null
        }
        this.outlineProvider = outlineProvider
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Enums are stored as ordinals and an absent info icon as -1.
        val savedState = BannerSavedState(super.onSaveInstanceState())
        savedState.title = title
        savedState.text = text
        savedState.spannableString = spannableText
        savedState.ellipsizeText = ellipsizeText
        savedState.positiveButtonText = positiveButtonText
        savedState.negativeButtonText = negativeButtonText
        savedState.type = type.ordinal
        savedState.buttons = buttons.ordinal
        savedState.isCompactView = isCompactView
        savedState.infoIcon = infoIcon?.ordinal ?: -1

        return savedState
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // A state of another class goes to super unchanged and none of the banner fields are
        // restored.
        val savedState = parcelable as? BannerSavedState ?: run {
            super.onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(savedState.superState)
        title = savedState.title
        text = savedState.text
        // The text setter clears spannableText, so the saved label can only be put back after it.
        spannableText = savedState.spannableString
        // This runs before the saved type is applied, so setEllipsize decides with the type
        // current at that moment.
        ellipsizeText = savedState.ellipsizeText
        // Restoring type resets styles, padding and exit icon, which is why compact mode and
        // buttons follow it.
        type = BannerType.valueOf(savedState.type)
        if (type == BannerType.PRIMARY) {
            isCompactView = savedState.isCompactView
            positiveButtonText = savedState.positiveButtonText
            negativeButtonText = savedState.negativeButtonText
            buttons = BannerButtons.valueOf(savedState.buttons)
        }
        // Restored for every type; -1 is the marker written for no icon.
        infoIcon = BannerInfoIcon.valueOf(savedState.infoIcon)
    }

    private companion object {
        /**
         * A pressed card shrinks to 96% of its size, so a 300px-wide card becomes 288px, and
         * returns to full size on release.
         */
        private const val ACTION_DOWN_SCALE_VALUE = 0.96f
        private const val ACTION_UP_SCALE_VALUE = 1f

        /**
         * Length in milliseconds of each scale animation.
         */
        private const val ANIMATION_DURATION = 200L
    }
}
