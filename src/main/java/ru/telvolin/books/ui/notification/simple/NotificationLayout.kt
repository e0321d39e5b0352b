/*
 * View for a simple notification: it inflates LayoutNotificationBinding into itself and exposes
 * the icon, message, title and action text as properties whose setters write to the views and keep
 * the value in a backing field. initUi styles the container, hooks the action click to
 * onActionClick and reapplies the stored values. Empty or null values hide the matching view
 * instead of leaving blank space.
 */
package ru.telvolin.books.ui.notification.simple

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.LayoutNotificationBinding
import ru.telvolin.books.ui.notification.base.BaseNotificationLayout
import ru.telvolin.design.button.R as ButtonR

/** Наполнение уведомления */
public class NotificationLayout
public constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseNotificationLayout(context, attrs) {

    public var icon: Drawable? = null
        set(value) {
            // The view is updated before the value is stored, so the field matches what was last
            // pushed to the view.
            setIconLazy(value)
            field = value
        }

    public var onActionClick: (() -> Unit)? = null

    public var onCancelClick: (() -> Unit)? = null

    public var message: CharSequence = ""
        set(value) {
            setMessageLazy(value)
            field = value
        }

    public var actionText: CharSequence = ""
        set(value) {
            setActionTextLazy(value)
            field = value
        }

    public var titleText: CharSequence = ""
        set(value) {
            setTitleTextLazy(value)
            field = value
        }

    // Inflated with this as the parent, so the notification's views become children of this
    // layout.
    private val binding = LayoutNotificationBinding.inflate(LayoutInflater.from(context), this)

    private fun setIconLazy(value: Drawable?) {
        if (value != null) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(value)
        } else {
            binding.ivIcon.visibility = View.GONE
        }
    }

    private fun getIconLazy(): Drawable? = binding.ivIcon.drawable

    private fun setMessageLazy(value: CharSequence) {
        binding.tvMessage.text = value
    }

    private fun getMessageLazy(): CharSequence = binding.tvMessage.text

    private fun setTitleTextLazy(value: CharSequence) {
        if (value.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = value
            val layout = binding.root as ConstraintLayout
            // Clones the current constraints and pins the icon's top and bottom to the title's,
            // which centres the icon on the title line; this runs only when a title is set.
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            // Выравнивание иконки по заголовку
            constraintSet.connect(binding.ivIcon.id, ConstraintSet.TOP, binding.tvTitle.id, ConstraintSet.TOP, 0)
            constraintSet.connect(binding.ivIcon.id, ConstraintSet.BOTTOM, binding.tvTitle.id, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(layout)
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    private fun getTitleTextLazy(): CharSequence = binding.tvTitle.text

    private fun setActionTextLazy(value: CharSequence) {
        // The spacer follows the action button's visibility, so no gap is left when there is no
        // action.
        if (value.isNotEmpty()) {
            binding.tvAction.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
            binding.tvAction.text = value
        } else {
            binding.tvAction.visibility = View.GONE
            binding.spacer.visibility = View.GONE
        }
    }

    private fun getActionTextLazy(): CharSequence = binding.tvAction.text

    override fun initUi() {
        // The background comes from a color resource, and the corner radius comes from radius_l in
        // pixels.
        background = ContextCompat.getDrawable(context, ButtonR.color.background_inverted)
        radius = resources.getDimensionPixelSize(R.dimen.radius_l).toFloat()

        // The lambda reads onActionClick at click time, so a callback assigned after initUi still
        // fires.
        binding.tvAction.setOnClickListener { onActionClick?.invoke() }

        // Применяет к view ранее сохранённые значения
        setIconLazy(icon)
        setMessageLazy(message)
        setTitleTextLazy(titleText)
        setActionTextLazy(actionText)
    }
}
