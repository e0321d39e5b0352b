/*
 * Builds toast-style messages as Material Snackbars that show a custom layout instead of the
 * standard Snackbar content. A Builder holds the message, duration and bottom margin, and its
 * subclasses fix an icon. build passes these to assembleMTSToast, which fills the layout.
 * inflateToast then puts that layout into an empty Snackbar. The returned Snackbar is not shown
 * here.
 */
package ru.telvolin.design

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.toast.R
import ru.telvolin.design.toast.databinding.LayoutMtsToastBinding

/**
 * Класс, который предоставляет методы для создания и отображения неинтерактивных сообщений,
 * информирующих пользователя об операциях, выполняемых приложением. Сообщение автоматически исчезает
 * с экрана спустя время.
 *
 * Для показа тоста создайте экземпляр [MTSToast] с помощью [Builder] — например, для [Snackbar]
 * в назначенном элементе экрана.
 */

open class MTSToast {

    /**
     * Private helpers shared by every builder; nested Builder classes can call them.
     */
    companion object {
        /**
         * Собирает тост из билдера
         */
        private fun assembleMTSToast(
            title: String?, message: String?, icon: Drawable?, duration: Int, marginBottom: Int, rootView: View
        ): Snackbar {
            val context = rootView.context
            // Inflated without a parent, so inflateToast must give the root its own layout params.
            val binding = LayoutMtsToastBinding.inflate(LayoutInflater.from(context))

            setText(binding.title, title)
            setText(binding.message, message)

            // The base Builder has a null icon, so only the icon subclasses make the icon visible.
            binding.icon.apply {
                setImageDrawable(icon)
                isVisible = icon != null
            }

            // A null or empty title selects the title_off background. No shown builder overrides
            // title, so each of them gets that variant.
            binding.container.background = ContextCompat.getDrawable(
                context,
                if (title.isNullOrEmpty()) {
                    R.drawable.mts_toast_background_title_off
                } else {
                    R.drawable.mts_toast_background
                }
            )

            // The Snackbar is made with LENGTH_INDEFINITE and then given the builder's duration,
            // for example the default 2000.
            return binding.root.inflateToast(rootView, marginBottom).apply {
                this.duration = duration
            }
        }

        /**
         * Помогает добавить текст в [TextView] и скрывает его, если текст пуст
         */
        private fun setText(textView: TextView, title: String?) {
            textView.setText(title)
            // Both null and "" hide the view, so an empty message takes no space.
            textView.isVisible = !title.isNullOrEmpty()
        }

        /**
         * Inflate тост
         */
        private fun View.inflateToast(rootView: View, marginBottom: Int): Snackbar {
            // The empty text is only a placeholder, because the default child views are removed
            // below.
            val snackbar = Snackbar.make(
                rootView,
                "",
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            // Must be set before the casts below, which assume the params are FrameLayout ones.
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            (this.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            // Side margins always use the default dimension. The bottom margin is used in pixels
            // as given: 0 or a negative value falls back to the default, while 24 gives 24 px.
            val defaultBottomMargin =
                rootView.context.resources.getDimensionPixelOffset(R.dimen.mts_toast_margin_default)
            (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                defaultBottomMargin, 0, defaultBottomMargin, if (marginBottom > 0) marginBottom else defaultBottomMargin
            )
            // Отключение паддинга и фона
            val snackbarLayout = snackbar.view
            // Clearing padding and background and removing the default children leaves only the
            // custom layout visible.
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    rootView.context,
                    android.R.color.transparent
                )
            )
            (snackbarLayout as ViewGroup).removeAllViews()
            snackbarLayout.addView(this)
            // Fades in and out instead of sliding.
            snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
            return snackbar
        }
    }

    /**
     * Инструкция для создания компонента [MTSToast] типа Snackbar.
     *
     * Используйте [info], чтобы получить билдер тоста с информационной иконкой
     *
     * Используйте [message], чтобы указать через строку сообщение, отображаемое в тосте
     *
     * Используйте [duration], чтобы указать время показа тоста в виде Int значения
     *
     * Используйте [build], чтобы создать тост типа Snackbar от Material Components
     */
    open class Builder(private val rootView: View) {
        /**
         * A marginBottom of 0 means the default margin is used.
         */
        protected open var message: String? = ""
        protected open var duration: Int = 2000
        protected open var marginBottom: Int = 0

        /**
         * Declared as vals, so only subclasses can change the title or icon; the setters cannot.
         */
        protected open val title: String? = ""
        protected open val icon: Drawable? = null

        @Deprecated(
            message = "Используйте InfoToastBuilder напрямую",
            replaceWith = ReplaceWith(
                "InfoToastBuilder",
                "ru.telvolin.design.toast.InfoToastBuilder"
            )
        )
        /**
         * Returns a new builder that shares only rootView; values already set on this builder are
         * not carried over.
         */
        fun info() = InfoToastBuilder(rootView)

        @Deprecated(
            message = "Используйте SuccessToastBuilder напрямую",
            replaceWith = ReplaceWith(
                "SuccessToastBuilder",
                "ru.telvolin.design.toast.SuccessToastBuilder"
            )
        )
        fun success() = SuccessToastBuilder(rootView)

        @Deprecated(
            message = "Используйте ErrorToastBuilder напрямую",
            replaceWith = ReplaceWith(
                "ErrorToastBuilder",
                "ru.telvolin.design.toast.ErrorToastBuilder"
            )
        )
        fun error() = ErrorToastBuilder(rootView)

        open fun message(message: String) = this.apply {
            this.message = message
        }

        fun duration(duration: Int) = this.apply {
            this.duration = duration
        }

        fun marginBottom(marginBottom: Int) = this.apply {
            this.marginBottom = marginBottom
        }

        /**
         * Each call inflates a new view and creates a new Snackbar.
         */
        open fun build() = assembleMTSToast(title, message, icon, duration, marginBottom, rootView)
    }

    /**
     * The drawable is loaded when the builder is constructed. If getDrawable returns null, the
     * icon stays hidden.
     */
    class InfoToastBuilder(rootView: View) : Builder(rootView) {
        override val icon =
            ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_info)
    }

    class SuccessToastBuilder(rootView: View) : Builder(rootView) {
        override val icon = ContextCompat
            .getDrawable(rootView.context, R.drawable.ic_mts_toast_success)
    }

    /**
     * Builder has no shortcut method for this one; create it directly.
     */
    class WarningToastBuilder(rootView: View) : Builder(rootView) {
        override val icon =
            ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_warning)
    }

    class ErrorToastBuilder(rootView: View) : Builder(rootView) {
        override val icon =
            ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_error)
    }
}
