/*
 * Draws the title and subtitle itself, as two TextViews stacked in a centered vertical
 * LinearLayout added as a child of the Toolbar, instead of the Toolbar's own title views. The text
 * setters and getters are overridden to go through prepare, which adds or removes each TextView
 * depending on whether its text is empty. Colors and appearances passed to the setters are
 * remembered and applied on the next prepare. Before each measure pass, onMeasure sets the group's
 * side margins to the widths of the side buttons so the title stays centered.
 */
package ru.telvolin.books.ui.view.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import ru.telvolin.books.ui.utils.setVisibility

class AppToolbar(
    context: Context,
    attrs: AttributeSet?,
) : Toolbar(context, attrs), CustomToolbar {

    /**
     * Zero means unset; prepare skips color or appearance values that are zero.
     */
    private var titleTextColor: Int = 0
    private var subTitleTextColor: Int = 0
    private var titleTextAppearance: Int = 0
    private var subTitleTextAppearance: Int = 0

    private var titleGroup: LinearLayout? = null
    private var titleTextView: TextView? = null
    private var subTitleTextView: TextView? = null

    /**
     * Also the number of leading children that getActionMenuView and getNavButtonView search.
     */
    private val countViewInToolbarToMakeTitleCenter = 3

    init {
        initToolbarAttrs(attrs)

        // Removes the default insets so the title group's margins alone control how far the title
        // sits from the edges.
        setContentInsetsAbsolute(0, 0)

        setContentInsetStartWithNavigation(0)
    }

    val size = Point()

    /**
     * Created lazily on the first non-empty title or subtitle and then reused; it is never removed
     * from the toolbar.
     */
    private fun initTitleGroup() {
        if (titleGroup == null) {
            titleGroup = LinearLayout(context)
            titleGroup?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            titleGroup?.gravity = Gravity.CENTER
            titleGroup?.orientation = LinearLayout.VERTICAL
            addView(titleGroup)
        }
    }

    /**
     * Appearances are applied before the text so the first prepare call already styles the new
     * TextViews; missing title or subtitle attributes become empty text, which adds nothing to the
     * group.
     */
    @SuppressLint("PrivateResource", "CustomViewStyleable")
    private fun initToolbarAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val a: TypedArray = context.obtainStyledAttributes(
                it,
                R.styleable.Toolbar,
                R.attr.toolbarStyle, 0
            )
            setTitleTextAppearance(context, a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0))
            setSubtitleTextAppearance(context, a.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0))
            setTitle(a.getText(R.styleable.Toolbar_title) ?: "")
            setSubtitle(a.getText(R.styleable.Toolbar_subtitle) ?: "")
            a.recycle()
        }
    }

    /**
     * The stored color only reaches this class's TextView on the next setTitle, so the current
     * title is not recolored by this call alone.
     */
    override fun setTitleTextColor(color: Int) {
        titleTextColor = color
        super.setTitleTextColor(color)
    }

    override fun setSubtitleTextColor(color: Int) {
        subTitleTextColor = color
        super.setSubtitleTextColor(color)
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        titleTextAppearance = resId
        super.setTitleTextAppearance(context, resId)
    }

    override fun setSubtitleTextAppearance(context: Context, resId: Int) {
        subTitleTextAppearance = resId
        super.setSubtitleTextAppearance(context, resId)
    }

    /**
     * The TextView is made once and reused; the overridden setter never calls super, so the
     * Toolbar's built-in title view is not created here.
     */
    override fun setTitle(title: CharSequence) {
        if (titleTextView == null) {
            titleTextView = AppCompatTextView(context)
        }
        titleTextView?.let {
            prepare(it, title, titleTextColor, titleTextAppearance)
        }
    }

    override fun setSubtitle(subtitle: CharSequence) {
        if (subTitleTextView == null) {
            subTitleTextView = AppCompatTextView(context)
        }
        subTitleTextView?.let {
            prepare(it, subtitle, subTitleTextColor, subTitleTextAppearance)
        }
    }

    /**
     * Gives empty text before any title has been set.
     */
    override fun getTitle(): CharSequence {
        return titleTextView?.text ?: ""
    }

    override fun getSubtitle(): CharSequence {
        return subTitleTextView?.text ?: ""
    }

    /**
     * Non-empty text makes sure the group exists, styles the view and attaches it; empty text
     * detaches the view but keeps the object for reuse. The text is assigned in both cases.
     */
    private fun prepare(textView: TextView, text: CharSequence, textColor: Int, textAppearance: Int) {
        if (!TextUtils.isEmpty(text)) {
            initTitleGroup()
            textView.setSingleLine()
            textView.ellipsize = TextUtils.TruncateAt.END
            if (textAppearance != 0) {
                textView.setMyTextAppearance(textAppearance)
            }
            if (textColor != 0) {
                textView.setTextColor(textColor)
            }
            // The identity check prevents adding a view that already has this parent, which
            // addView rejects with an exception.
            if (textView.parent !== titleGroup) {
                textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textView.gravity = Gravity.CENTER
                titleGroup?.addView(textView)
            } else {
                textView.invalidate()
            }
        } else {
            if (textView.parent === titleGroup) {
                titleGroup?.removeView(textView)
            }
        }
        textView.text = text
    }

    /**
     * Uses the unconstrained widths from getVisibleViewCount; only when exactly two children have
     * width are the margins balanced, and otherwise both are reset to zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Хак, иначе если кнопки сбоку - заголовок не центрирован
        val childViewsCount = countViewInToolbarToMakeTitleCenter
        val myViewCount = getVisibleViewCount()
        when (myViewCount) {
            in 2 until childViewsCount -> {
                // The margin on each side copies the width of the button on the opposite side; a
                // nav button 48 px wide gives the group a 48 px end margin. A missing view leaves
                // that margin as it was.
                titleGroup?.makeMarginAsViewWidth(getActionMenuView(), TitleMargin.START)
                titleGroup?.makeMarginAsViewWidth(getNavButtonView(), TitleMargin.END)
            }

            else -> {
                titleGroup?.apply {
                    layoutParams = (layoutParams as? MarginLayoutParams)?.also { params ->
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                }
            }
        }

        // Runs after the margins change so this pass already lays out with the new values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    //рассчитываем количество дочерних view, имеющих ненулевую ширину
    private fun getVisibleViewCount(): Int {
        // Calls measure with UNSPECIFIED on every child as a side effect, so the count depends on
        // measured width, not on the visibility flag; super.onMeasure measures the children again
        // afterwards.
        var count = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            if (child.measuredWidth > 0) {
                count++
            }
        }
        return count
    }

    /**
     * Returns the first matching child among the leading three, or null; getChildAt returns null
     * past childCount and null fails the type check.
     */
    private fun getActionMenuView(): ActionMenuView? {
        for (i in 0 until countViewInToolbarToMakeTitleCenter) {
            val child = getChildAt(i)
            if (child is ActionMenuView) {
                return child
            }
        }
        return null
    }

    private fun getNavButtonView(): ImageButton? {
        for (i in 0 until countViewInToolbarToMakeTitleCenter) {
            val child = getChildAt(i)
            if (child is ImageButton) {
                return child
            }
        }
        return null
    }

    /**
     * Adapts a Kotlin lambda to the Toolbar's listener-based setter.
     */
    fun setNavigationOnClickListener(onClick: (View) -> Unit) {
        super.setNavigationOnClickListener { onClick(it) }
    }


    /**
     * Does nothing when no ImageButton is among the first three children.
     */
    override fun setNavigationIconVisibility(visible: Boolean) {
        getNavButtonView()?.setVisibility(visible)
    }

}
