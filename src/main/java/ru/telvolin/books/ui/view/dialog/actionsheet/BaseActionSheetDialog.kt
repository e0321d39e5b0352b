/*
 * Builds full-screen action sheets. onCreate inflates the shared layout, makes the window
 * transparent and edge-to-edge, then calls initView, which subclasses extend to fill the content
 * container. A file-level list of class names is added to on window attach and removed from on
 * detach, so show() skips opening a sheet while one of the same class is attached. Tapping the
 * background dismisses the sheet. Cancel runs the cancel listener and then dismisses.
 */
package ru.telvolin.books.ui.view.dialog.actionsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ActionsheetDialogLayoutBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

// Simple class names of the action sheets currently attached to a window.
private val instantiatedList: MutableList<String> = arrayListOf()

abstract class BaseActionSheetDialog(context: Context) : Dialog(context) {

    private lateinit var binding: ActionsheetDialogLayoutBinding

    private var isOneInstance: Boolean = true

    // Lazy so binding is read on first use; touching these views before onCreate assigns binding
    // throws UninitializedPropertyAccessException.
    protected val title by lazy { binding.tvTitle }
    protected val cancel by lazy { binding.tvCancel }
    protected val content by lazy { binding.vgContent }
    protected val background by lazy { binding.vgBackground }

    private var cancelListener: () -> Unit = {}
    private var dismissListener: () -> Unit = {}

    // Runs before onCreate calls setContentView, which a window feature request must precede.
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionsheetDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusToDialog()
        initView()
    }

    @SuppressLint("InlinedApi")
    private fun setDarkStatusToDialog() {
        // A transparent, MATCH_PARENT window lets the layout's own background cover the screen;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to apply.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            decorView.apply {
                systemUiVisibility = systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            statusBarColor = Color.TRANSPARENT
        }
    }

    // Overrides must call super, or the background and cancel handlers are never set.
    protected open fun initView() {
        background.setOnClickListener { dismiss() }
        cancel.setOnSingleClickListener {
            cancelListener()
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keyed by simple class name, so every instance of a subclass shares one entry.
        if (isOneInstance) instantiatedList.add(this::class.java.simpleName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isOneInstance)instantiatedList.remove(this::class.java.simpleName)
    }

    override fun show() {
        // With generics erased, ContentDialog<String> and ContentDialog<Int> both map to
        // "ContentDialog", so neither shows while the other is attached.
        if (isOneInstance && !instantiatedList.contains(this::class.java.simpleName)) super.show()
    }

    override fun dismiss() {
        // dismissListener runs after every dismissal path: background tap, cancel, or a subclass
        // calling dismiss.
        super.dismiss()
        dismissListener()
    }

    protected fun getTextViewElement(text: String): TextView =
        getTextViewElement(text, ru.telvolin.design.colors.R.color.text_primary)

    protected fun getTextViewElement(text: String, @ColorRes textColorId: Int): TextView =
        TextView(context)
            .also {
                it.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.height_item)
                )
                it.gravity = Gravity.CENTER
                // Units are sp; the row height comes from R.dimen.height_item.
                it.textSize = 17f
                it.setTextColor(ContextCompat.getColor(context, textColorId))
                it.background = ContextCompat.getDrawable(context, R.drawable.selector_transparent)
                it.text = text
            }
}
