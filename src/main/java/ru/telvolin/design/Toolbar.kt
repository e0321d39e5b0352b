/*
 * Implements a toolbar view that inflates a generated layout binding and exposes its parts through
 * properties whose setters update the child views directly. The constructor inflates the binding
 * and then reads XML attributes, assigning them in a fixed order so that later setters see the
 * values set by earlier ones. A menu resource becomes at most two icon buttons on the right, and
 * the title container's side margins change when that menu meets a long title. The background and
 * alpha are held in fields and applied when the view is attached to a window. Most visible state
 * is written into a ToolbarSavedState and replayed through the same setters on restore.
 */
package ru.telvolin.design

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.fragment.app.FragmentActivity
import ru.telvolin.design.toolbar.R
import ru.telvolin.design.toolbar.databinding.LayoutMtsToolbarBinding

open class Toolbar : FrameLayout {
    /**
     * Every setter below reaches into this binding, so it must be inflated by initView before any
     * property is assigned; an earlier assignment throws for an uninitialized lateinit.
     */
    private lateinit var binding: LayoutMtsToolbarBinding
    /**
     * The menu resource is inflated into the throwaway menu of a PopupMenu only to read its items'
     * ids and icons. Null or any value of 0 or below adds no buttons, but the container is still
     * shown for any non-null value. For example, a missing XML attribute gives 0, which shows an
     * empty container.
     */
    var menuId: Int? = null
        set(value) {
            field = value
            // Clears the buttons from any earlier menu so that reassigning the menu does not stack
            // items.
            binding.rightItemsContainer.removeAllViewsInLayout()
            if (value != null && value > 0) {
                val emptyMenu = PopupMenu(context, this).menu
                activity(context)?.menuInflater?.inflate(value, emptyMenu)
                binding.rightLabelTextView.visibility = GONE
                // At most two menu items are shown as icon buttons
                for (menuItem in emptyMenu) {
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    params.gravity = Gravity.CENTER_VERTICAL

                    val iconItem =
                        IconButton(context).apply {
                            buttonSize = IconButtonSize.SMALL
                            buttonType = IconButtonType.GHOST
                            id = menuItem.itemId
                            getImageView().setImageDrawable(menuItem.icon)
                            layoutParams = params
                            // The click reports the button's id, which was set to the menu item's
                            // id, so listeners get the same ids as the menu resource.
                            setOnClickListener { view -> onMenuItemClick?.invoke(view.id) }
                        }
                    binding.rightItemsContainer.addView(iconItem)
                    // With a three-item menu, the loop adds two buttons and then stops, so the
                    // third item is never shown.
                    if (binding.rightItemsContainer.childCount >= 2) break
                }
            } else {
                binding.rightLabelTextView.visibility = if (rightLabel.isNotEmpty()) VISIBLE else GONE
            }
            binding.rightItemsContainer.visibility = if (value != null) VISIBLE else GONE
            // Only the first of two buttons gets an end margin, which spaces the pair. A single
            // button keeps its default margins.
            if (binding.rightItemsContainer.childCount == 2) {
                (binding.rightItemsContainer.children.toList()[0].layoutParams as LinearLayout.LayoutParams)
                    .setMargins(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.mts_toolbar_menu_item_margin),
                        0,
                    )
            }
            // The button count has just changed, so the title margins are recomputed because they
            // depend on it.
            setMarginsForTitleContainer(binding)
        }
    /**
     * Stays null until setOnMenuItemClickListener is called, so button taps before then do
     * nothing.
     */
    private var onMenuItemClick: ((Int) -> Unit)? = null
    var profilePlaceholder: Drawable? = null
        set(value) {
            field = value
            binding.profileImageView.buttonDrawable = value
        }
    /**
     * Holds 0 when no background resource was given. Both initParams and setAlpha treat 0 as "use
     * the default".
     */
    private var rootBackgroundId: Int = 0
    /**
     * Kept in the 0..255 range by setAlpha. 255 means fully opaque, and initParams skips applying
     * it at that value.
     */
    private var rootAlpha: Int = 255

    /**
     * Resolved once at construction from the theme's context. Initial text colours in initView
     * fall back to these defaults.
     */
    val rightLabelColor = ContextCompat.getColor(context, R.color.text_headline)
    val leftLabelColor = ContextCompat.getColor(context, R.color.text_primary)
    val subtitleColor = ContextCompat.getColor(context, R.color.text_secondary)
    val titleColor = ContextCompat.getColor(context, R.color.text_primary)

    var searchViewState: ToolbarSearchViewState = ToolbarSearchViewState.DISABLED
        set(value) {
            field = value
            binding.searchView.visibility =
                if (value == ToolbarSearchViewState.ENABLED) VISIBLE else GONE
        }
    var searchViewCancelText: String = ""
        set(value) {
            field = value; binding.searchView.cancelButtonText = value
        }
    var searchViewHint: String = ""
        set(value) {
            field = value; binding.searchView.hint = value
        }
    /**
     * Writing into the edit text replaces whatever the user typed.
     */
    var searchViewText: String = ""
        set(value) {
            field = value; binding.searchView.editText.setText(value)
        }

    var rightLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.rightLabelTextView.apply {
                isEnabled = field
                // A disabled label is also drawn at half opacity, so the user can see it is
                // inactive.
                alpha = if (field) 1f else 0.5f
            }
        }
    var leftLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.leftLabelTextView.apply {
                isEnabled = field
                alpha = if (field) 1f else 0.5f
            }
        }
    var rightLabel: String = ""
        set(value) {
            field = value
            binding.rightLabelTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            // The right label and the menu buttons share one slot. A visible label hides the
            // container, and so does having no menu.
            binding.rightItemsContainer.visibility =
                if (binding.rightLabelTextView.visibility == VISIBLE || menuId == null) {
                    GONE
                } else {
                    VISIBLE
                }
            binding.rightLabelTextView.text = value
        }
    var backIconEnabled: Boolean = true
        set(value) {
            field = value
            binding.backButton.visibility = if (value) VISIBLE else GONE
        }
    var leftLabel: String = ""
        set(value) {
            field = value
            binding.leftLabelTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            // The back button and the left label share the left slot. The button shows only when
            // there is no label text and backIconEnabled is true.
            binding.backButton.visibility =
                if (binding.leftLabelTextView.visibility != VISIBLE &&
                    backIconEnabled
                ) {
                    VISIBLE
                } else {
                    GONE
                }
            binding.leftLabelTextView.text = value
        }
    var subtitle: String = ""
        set(value) {
            field = value
            binding.toolbarSubtitle.visibility = if (subtitle.isNotEmpty()) VISIBLE else GONE
            binding.toolbarSubtitle.text = value
        }
    var title: String = ""
        set(value) {
            field = value
            binding.toolbarTitle.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            binding.toolbarTitle.text = value
            // lineCount is only known after the text has been laid out, so margins are recomputed
            // once in a one-shot listener. The listener removes itself first so it does not run on
            // every later layout pass.
            binding.toolbarTitle.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.toolbarTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setMarginsForTitleContainer(binding)
                    }
                },
            )
        }

    var titlePositionState: ToolbarTitlePositionState = ToolbarTitlePositionState.TITLE_TOP
        set(value) {
            field = value
            // Both text views are taken out and added back in the chosen order. This re-adding
            // assumes they are children of titleContainer.
            binding.titleContainer.removeAllViews()
            when (value) {
                ToolbarTitlePositionState.SUBTITLE_TOP -> {
                    binding.titleContainer.addView(binding.toolbarSubtitle, 0)
                    binding.titleContainer.addView(binding.toolbarTitle, 1)
                }

                else -> {
                    (binding.toolbarTitle.layoutParams as LinearLayout.LayoutParams).weight = 1f
                    (binding.toolbarSubtitle.layoutParams as LinearLayout.LayoutParams).weight = 1f
                    binding.titleContainer.addView(binding.toolbarTitle, 0)
                    binding.titleContainer.addView(binding.toolbarSubtitle, 1)
                }
            }
        }
    var headerState: ToolbarHeaderState = ToolbarHeaderState.TOOLBAR
        set(value) {
            field = value
            binding.profileContainer.visibility = if (value == ToolbarHeaderState.PROFILE) VISIBLE else GONE
        }
    var profileName: String = ""
        set(value) {
            field = value
            binding.profileNameTextView.text = value
            // Passes the new name with the current phone, so the profile rows update whichever of
            // the two was set last.
            setProfileData(profileName = value, profilePhone = profilePhone)
        }
    var profilePhone: String = ""
        set(value) {
            field = value
            binding.profilePhoneTextView.text = value
            setProfileData(profileName = profileName, profilePhone = value)
        }
    val backIcon: Drawable? = null
    /**
     * By default the back button forwards to the hosting FragmentActivity's back dispatcher. If no
     * such activity is found in the context chain, nothing happens.
     */
    private var onBackIconClick: () -> Unit = {
        activity(context)?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Only an attribute-set constructor exists, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    fun setRightLabelColor(@ColorInt color: Int) {
        binding.rightLabelTextView.setTextColor(color)
    }

    fun setLeftLabelColor(@ColorInt color: Int) {
        binding.leftLabelTextView.setTextColor(color)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        binding.toolbarSubtitle.setTextColor(color)
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.toolbarTitle.setTextColor(color)
    }

    /**
     * A non-null drawable replaces the icon only while the back icon is enabled. A null drawable
     * keeps the current icon, and in every case visibility follows backIconEnabled.
     */
    fun setBackIcon(drawable: Drawable?) {
        if (drawable != null && backIconEnabled) {
            binding.backButton.getImageView().setImageDrawable(drawable)
        }
        binding.backButton.visibility =
            if (backIconEnabled) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * Acts only in PROFILE header mode. When both name and phone are non-empty, it shows the
     * profile rows and hides title and subtitle. If either is empty, both profile rows are hidden.
     */
    private fun setProfileData(
        profileName: String?,
        profilePhone: String?,
    ) {
        if (headerState == ToolbarHeaderState.PROFILE) {
            if (profileName.isNullOrEmpty() || profilePhone.isNullOrEmpty()) {
                binding.profileNameTextView.visibility = GONE
                binding.profilePhoneTextView.visibility = GONE
            } else {
                binding.profileNameTextView.visibility = VISIBLE
                binding.profilePhoneTextView.visibility = VISIBLE
                binding.toolbarTitle.visibility = GONE
                binding.toolbarSubtitle.visibility = GONE
            }
        }
    }

    private fun initView() {
        // The binding is inflated without a parent and then added as this FrameLayout's only
        // child.
        binding = LayoutMtsToolbarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun initView(attrs: AttributeSet) {
        initView()
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.Toolbar,
            )
        // The try/finally makes sure the TypedArray is recycled even if a lookup or a valueOf
        // conversion throws.
        try {
            rootBackgroundId = typedArray.getResourceId(R.styleable.Toolbar_rootBackground, 0)

            title = typedArray.getString(R.styleable.Toolbar_title).orEmpty()
            subtitle = typedArray.getString(R.styleable.Toolbar_subtitle).orEmpty()
            // Runs before backIconEnabled is read, so the drawable is applied while that flag
            // still holds its default of true.
            setBackIcon(
                ContextCompat.getDrawable(
                    context,
                    typedArray.getResourceId(R.styleable.Toolbar_backIcon, R.drawable.ic_mts_toolbar_back),
                ),
            )
            leftLabel = typedArray.getString(R.styleable.Toolbar_leftLabel).orEmpty()
            rightLabel = typedArray.getString(R.styleable.Toolbar_rightLabel).orEmpty()
            leftLabelEnabled = typedArray.getBoolean(R.styleable.Toolbar_leftLabelEnabled, true)
            // Set after leftLabel, so this setter's visibility choice overrides the one the
            // leftLabel setter made.
            backIconEnabled = typedArray.getBoolean(R.styleable.Toolbar_backIconEnabled, true)
            rightLabelEnabled = typedArray.getBoolean(R.styleable.Toolbar_rightLabelEnabled, true)
            searchViewState =
                ToolbarSearchViewState.valueOf(
                    typedArray.getInteger(
                        R.styleable.Toolbar_searchView,
                        0,
                    ),
                )
            // When the attribute is absent, these two fields fall back to hard-coded strings, not
            // to string resources.
            searchViewCancelText = typedArray.getString(R.styleable.Toolbar_searchViewCancelText) ?: "Отмена"
            searchViewHint = typedArray.getString(R.styleable.Toolbar_searchViewHint) ?: "Поиск"
            searchViewText = typedArray.getString(R.styleable.Toolbar_searchViewText).orEmpty()

            setTitleColor(
                typedArray.getColor(
                    R.styleable.Toolbar_titleColor,
                    ContextCompat.getColor(context, R.color.text_headline),
                ),
            )
            setSubtitleColor(typedArray.getColor(R.styleable.Toolbar_subtitleColor, subtitleColor))
            setLeftLabelColor(typedArray.getColor(R.styleable.Toolbar_leftLabelColor, leftLabelColor))
            setRightLabelColor(
                typedArray.getColor(
                    R.styleable.Toolbar_rightLabelColor,
                    ContextCompat.getColor(context, R.color.text_primary),
                ),
            )
            // Rebuilds the title container's child order, so it follows title and subtitle, which
            // are already set.
            titlePositionState =
                ToolbarTitlePositionState.valueOf(
                    typedArray.getInteger(
                        R.styleable.Toolbar_titlePosition,
                        0,
                    ),
                )
            // Must come before profileName and profilePhone, because setProfileData only acts once
            // the header is in PROFILE mode.
            headerState =
                ToolbarHeaderState.valueOf(
                    typedArray.getInteger(
                        R.styleable.Toolbar_headerType,
                        0,
                    ),
                )

            profilePlaceholder = typedArray.getDrawable(R.styleable.Toolbar_profilePlaceholder)
            profileName = typedArray.getString(R.styleable.Toolbar_profileName).orEmpty()
            profilePhone = typedArray.getString(R.styleable.Toolbar_profilePhone).orEmpty()

            // Assigned last, so its setter sees the final rightLabel and title when it sets
            // visibility and margins.
            menuId = typedArray.getResourceId(R.styleable.Toolbar_menu, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listener and background setup is deferred to attachment, so a background or alpha
        // restored before then is applied here.
        initParams()
    }

    private fun initParams() {
        binding.backButton.setOnClickListener { onBackIconClick() }
        // A resource id of 0 leaves the layout's own background in place.
        if (rootBackgroundId != 0) {
            binding.rootContainer.background =
                ContextCompat.getDrawable(
                    context,
                    rootBackgroundId,
                )
        }
        // Applies only a non-default alpha, so an opaque toolbar keeps the drawable background set
        // just above.
        if (rootAlpha != 255) {
            setAlpha(rootAlpha)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The search field's focusability is turned off while state is saved. onVisibilityChanged
        // turns it back on when the toolbar becomes visible again.
        binding.searchView.editText.isFocusableInTouchMode = false
        binding.searchView.editText.isFocusable = false
        return ToolbarSavedState(super.onSaveInstanceState()).also { savedState ->
            savedState.alpha = rootAlpha
            savedState.backgroundId = rootBackgroundId
            // Enums are stored by ordinal and turned back into enums with valueOf on restore, so
            // their order must stay stable.
            savedState.searchViewState = searchViewState.ordinal
            savedState.rightLabelEnabled = rightLabelEnabled
            savedState.leftLabelEnabled = leftLabelEnabled
            savedState.backIconEnabled = backIconEnabled
            savedState.rightLabel = rightLabel
            savedState.leftLabel = leftLabel
            savedState.subtitle = subtitle
            savedState.title = title
            savedState.titlePositionState = titlePositionState.ordinal
            // A null menu is not written, so the saved state keeps whatever default it holds for
            // menuId.
            menuId?.let { savedState.menuId = it }
            savedState.headerState = headerState.ordinal
            savedState.profileName = profileName
            savedState.profilePhone = profilePhone
        }
    }

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            binding.searchView.editText.isFocusableInTouchMode = true
            binding.searchView.editText.isFocusable = true
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is ToolbarSavedState -> {
                super.onRestoreInstanceState(state.superState)
                // These two assignments only update the fields. They take effect on screen in
                // initParams or the next setAlpha call.
                rootAlpha = state.alpha
                rootBackgroundId = state.backgroundId
                searchViewState = ToolbarSearchViewState.valueOf(state.searchViewState)
                rightLabelEnabled = state.rightLabelEnabled
                leftLabelEnabled = state.leftLabelEnabled
                backIconEnabled = state.backIconEnabled
                // Replays values through the setters, so visibility and layout are rebuilt the
                // same way as during construction.
                rightLabel = state.rightLabel
                leftLabel = state.leftLabel
                subtitle = state.subtitle
                title = state.title
                titlePositionState = ToolbarTitlePositionState.valueOf(state.titlePositionState)
                menuId = state.menuId
                headerState = ToolbarHeaderState.valueOf(state.headerState)
                profileName = state.profileName
                profilePhone = state.profilePhone
            }
            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    /**
     * Sends the background to the inner root container, not to this FrameLayout. Calls made before
     * the binding exists, such as from a superclass constructor, are ignored.
     */
    override fun setBackground(background: Drawable?) {
        if (::binding.isInitialized) {
            binding.rootContainer.background = background
        }
    }

    open fun setAlpha(value: Int) {
        if (::binding.isInitialized) {
            // The input is clamped, so 300 becomes 255 and -5 becomes 0.
            rootAlpha = value.coerceIn(0, 255)
            val bgColor =
                ContextCompat.getColor(
                    context,
                    if (rootBackgroundId == 0)R.color.background_primary else rootBackgroundId,
                )
            binding.rootContainer.background = ColorDrawable(ColorUtils.setAlphaComponent(bgColor, rootAlpha))
        }
    }

    override fun setAlpha(value: Float) {
        // Maps the 0..1 float to 0..255 and truncates it, so 0.5f becomes 127.
        setAlpha((value * 255).toInt())
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Clicks are attached to the inner root container, so taps on the toolbar body reach this
        // listener.
        binding.rootContainer.setOnClickListener(onClickListener)
    }

    open val profileImage: ImageView get() = binding.profileImageView.getImageView()

    open fun setOnLeftLabelClickListener(onLeftLabelClick: () -> Unit) {
        binding.leftLabelTextView.setOnClickListener { onLeftLabelClick() }
    }

    open fun setOnRightLabelClickListener(onRightLabelClick: () -> Unit) {
        binding.rightLabelTextView.setOnClickListener { onRightLabelClick() }
    }

    open fun setOnTitleClickListener(onTitleClick: () -> Unit) {
        binding.toolbarTitle.setOnClickListener { onTitleClick() }
    }

    open fun setOnSubtitleClickListener(onSubtitleClick: () -> Unit) {
        binding.toolbarSubtitle.setOnClickListener { onSubtitleClick() }
    }

    open fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
        // Replaces the default back-dispatch behaviour. initParams wires the button to call
        // whatever is stored here when the view is attached.
        this@Toolbar.onBackIconClick = onBackIconClick
    }

    open fun setOnMenuItemClickListener(onMenuItemClick: (itemId: Int) -> Unit) {
        this@Toolbar.onMenuItemClick = onMenuItemClick
    }

    open fun getSearchView(): Search = binding.searchView

    open fun setOnProfileNameClickListener(onProfileNameClick: () -> Unit) {
        binding.profileNameTextView.setOnClickListener { onProfileNameClick() }
    }

    open fun setOnProfileClickListener(onProfileClickListener: () -> Unit) {
        binding.profileContainer.setOnClickListener { onProfileClickListener() }
    }

    /**
     * Uses the wider two-item margins only for a long title next to two menu buttons, and the
     * default margins otherwise. The layout params are reassigned only when a margin actually
     * changes, to avoid needless relayouts.
     */
    internal fun setMarginsForTitleContainer(binding: LayoutMtsToolbarBinding) {
        val leftMargin =
            when {
                isBigTitleWithBigMenu() ->
                    resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_two_menu_items_left_margin)
                else -> resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_default_margin)
            }
        val rightMargin =
            when {
                isBigTitleWithBigMenu() ->
                    resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_two_menu_items_margin)
                else -> resources.getDimensionPixelOffset(R.dimen.mts_toolbar_text_container_default_margin)
            }
        val container = binding.titleContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (leftMargin != container.leftMargin || container.rightMargin != rightMargin) {
            container.setMargins(leftMargin, 0, rightMargin, 0)
            binding.titleContainer.layoutParams = container
        }
    }

    /**
     * True only with two or more right buttons and a title that wraps or is at least 20 characters
     * long. For example, two buttons and a 25-character single-line title return true, while the
     * same title with one button returns false.
     */
    private fun isBigTitleWithBigMenu(): Boolean {
        if (binding.rightItemsContainer.childCount >= 2) {
            if (binding.toolbarTitle.lineCount > 1 || binding.toolbarTitle.length() >= 20) return true
        }
        return false
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds a FragmentActivity. It returns null
     * when it reaches a context that is neither, or a null base context.
     */
    internal tailrec fun activity(context: Context): FragmentActivity? =
        when (context) {
            is FragmentActivity -> context
            else -> (context as? ContextWrapper)?.baseContext?.let(::activity)
        }
}
