/*
 * A round avatar view that shows a supplied image, initials-style text or a gender placeholder
 * drawable. Each public property setter stores its value and refreshes the inflated binding,
 * mostly through applyTextIfNeed or applyGenderIfNeed. Both of these read the whole property state
 * to decide which of the image and text views is visible and what contentDescription says. The
 * binding must exist before any setter runs, so init inflates it before readAttributes pushes the
 * XML attributes through the setters.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.avatar.R
import ru.telvolin.design.avatar.databinding.LayoutMtsAvatarBinding
import ru.telvolin.design.enums.AvatarGender
import ru.telvolin.design.enums.AvatarSecondaryPriority
import ru.telvolin.design.enums.AvatarSize

open class Avatar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Set in initView; property initializers assign backing fields without calling setters, so
     * nothing touches it earlier.
     */
    private lateinit var binding: LayoutMtsAvatarBinding

    /** Приоритет отображения приоритетного вида аватара, какой отображать иконка или текст*/
    var showBySecondary: AvatarSecondaryPriority = AvatarSecondaryPriority.GENDER
        set(value) {
            field = value
            // GENDER refreshes the placeholder drawable, and every other priority goes to the text
            // path.
            when (value) {
                AvatarSecondaryPriority.GENDER -> applyGenderIfNeed()
                else -> applyTextIfNeed()
            }
        }

    /** Фоновый цвет аватара*/
    var avatarBackgroundColor: Int = ContextCompat.getColor(context, AVATAR_DEFAULT_COLOR)
        set(value) {
            field = value
            binding.rootLayout.setCardBackgroundColor(value)
        }

    /** Размеры аватара.*/
    @Suppress("unused")
    var avatarSize: AvatarSize = AvatarSize.EXTRA_SMALL
        set(value) {
            field = value
            // Resizing comes first so the refresh sees the new size, which decides the drawable
            // variant and whether text may show.
            setAvatarParams(value)
            when (showBySecondary) {
                AvatarSecondaryPriority.GENDER -> applyGenderIfNeed()
                else -> applyTextIfNeed()
            }
        }

    /** Фоновая графика аватара*/
    @Suppress("unused")
    var avatarGender: AvatarGender? = null
        set(value) {
            field = value
            applyGenderIfNeed()
        }

    /** Изображение, которое будет отображено в качестве аватара.*/
    @Suppress("unused")
    var avatarPlaceholder: Drawable? = null
        set(value) {
            // Any assignment, null included, shows the image view and hides the text without
            // consulting the priority.
            field = value
            binding.avatarPlaceholderImageView.setImageDrawable(value)
            binding.avatarPlaceholderImageView.isVisible = true
            binding.avatarTextView.isVisible = false
        }

    /** Текст аватара.*/
    @Suppress("unused")
    var avatarText: String? = ""
        set(value) {
            field = value
            applyTextIfNeed()
        }

    init {
        initView()
        readAttributes(context, attrs)
    }

    private fun applyTextIfNeed() {
        val content = avatarText
        // Text shows only with no placeholder, TEXT priority, a size other than EXTRA_SMALL and
        // non-blank text; otherwise the image view takes its place.
        val isShown = avatarPlaceholder == null &&
                showBySecondary == AvatarSecondaryPriority.TEXT &&
                avatarSize != AvatarSize.EXTRA_SMALL &&
                !content.isNullOrBlank()
        binding.avatarTextView.apply {
            text = content
            isVisible = isShown
        }
        binding.avatarPlaceholderImageView.isVisible = !isShown
        if (isShown) {
            // Each character gets a dot and the parts are joined with commas, so "AB" gives "A.,
            // B." for screen readers.
            val contentDesc = content?.map { it + DOT_SYMBOL }?.joinToString()
            contentDescription = context.getString(
                R.string.avatar_text_value_description,
                contentDesc
            )
        }
    }

    private fun applyGenderIfNeed() {
        // With no placeholder, the gender drawable is chosen under GENDER priority, or as a
        // fallback when the text is blank.
        val isShown = avatarPlaceholder == null && (showBySecondary == AvatarSecondaryPriority.GENDER || avatarText.isNullOrBlank())
        if (isShown) {
            binding.avatarPlaceholderImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    (avatarGender ?: AvatarGender.NO_GENDER).getAvatarPlaceholder(avatarSize)
                )
            )
            contentDescription = context.getString(
                R.string.avatar_default_value_description,
                avatarGender?.avatarDescription?.let { context.getString(it) } ?: SPACE_STRING
            )
        }
        // The image stays visible when a placeholder exists or the size is EXTRA_SMALL, even if no
        // drawable was set here. For example, EXTRA_SMALL with TEXT priority and text "AB" shows
        // the image view with whatever drawable it already held.
        val isShowGenderAvatar = isShown || avatarPlaceholder != null || avatarSize == AvatarSize.EXTRA_SMALL
        binding.avatarPlaceholderImageView.isVisible = isShowGenderAvatar
        binding.avatarTextView.isVisible = !isShowGenderAvatar
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) = context.obtainStyledAttributes(
        attrs, R.styleable.Avatar
    ).use {
        // Each attribute goes through its setter, so every step refreshes the views; an unset
        // integer attribute falls back to the default's ordinal.
        showBySecondary = AvatarSecondaryPriority.valueOf(
            it.getInteger(
                R.styleable.Avatar_showBySecondary,
                AvatarSecondaryPriority.GENDER.ordinal
            )
        )
        avatarBackgroundColor = it.getColor(
            R.styleable.Avatar_avatarBackgroundColor, ContextCompat.getColor(
                context, AVATAR_DEFAULT_COLOR
            )
        )
        avatarSize = AvatarSize.valueOf(
            it.getInteger(
                R.styleable.Avatar_avatarSize, AvatarSize.EXTRA_SMALL.ordinal
            )
        )
        avatarPlaceholder = it.getDrawable(R.styleable.Avatar_avatarPlaceholder)
        avatarGender = AvatarGender.valueOf(
            it.getInteger(
                R.styleable.Avatar_gender, AvatarGender.NO_GENDER.ordinal
            )
        )
        avatarText = it.getString(R.styleable.Avatar_avatarText)
        if (!avatarText.isNullOrBlank() && avatarGender == null) {
            showBySecondary = AvatarSecondaryPriority.TEXT
        }
    }

    private fun initView() {
        binding = LayoutMtsAvatarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        contentDescription = context.getString(R.string.avatar_default_value_description, SPACE_STRING)
    }

    private fun setAvatarParams(avatarSize: AvatarSize) {
        with(binding) {
            with(avatarTextView) {
                TextViewCompat.setTextAppearance(this, avatarSize.textStyle)
                // The color is set after the text appearance so the style cannot replace it.
                this.setTextColor(ContextCompat.getColor(this.context, R.color.greyscale_0))
            }
            with(rootLayout) {
                val size = this.resources.getDimensionPixelSize(avatarSize.diameter)
                val params = this.layoutParams
                params.height = size
                params.width = size
                // Reassigning the changed params makes the view lay itself out again at the new
                // diameter.
                layoutParams = params
                radius =
                    this.resources.getDimensionPixelSize(avatarSize.cornerRadius).toFloat()
            }
        }
    }

    /**
     * Возвращает Image view аватара
     * */
    @Suppress("unused")
    open fun getImageView(): ImageView {
        // Calling this getter also switches contentDescription to the photo description, which
        // later refreshes may overwrite.
        contentDescription = context.getString(R.string.avatar_photo_without_description)
        return binding.avatarPlaceholderImageView
    }

    private companion object {
        const val DOT_SYMBOL = "."
        const val SPACE_STRING = ""
    }
}
