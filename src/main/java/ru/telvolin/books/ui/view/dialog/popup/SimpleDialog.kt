/*
 * Builds a configurable confirm dialog: chained setters store the title, text and button labels,
 * and initView copies them into the base_dialog views when the dialog is first created, so they
 * must be set before the first show.
 */
package ru.telvolin.books.ui.view.dialog.popup

import android.content.Context
import android.view.View
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.BaseDialogBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

open class SimpleDialog(context: Context) : BasePopupDialog(context) {

    private lateinit var binding: BaseDialogBinding

    protected var title = ""
    protected var text = ""
    /**
     * Default labels come from string resources; passing an empty string to setCancelTitle hides
     * the cancel button.
     */
    protected var okTitle = context.getString(R.string.common_ok)
    protected var cancelTitle = context.getString(R.string.common_cancel)

    override fun initView(childView: View) {
        super.initView(childView)
        binding = BaseDialogBinding.bind(childView)
        // An empty title or text hides its view rather than leaving a blank line; this method
        // never hides the OK button.
        if (title.isEmpty()) binding.dialogTitle.visibility = View.GONE else binding.dialogTitle.text = title
        if (text.isEmpty()) binding.dialogText.visibility = View.GONE else binding.dialogText.text = text
        binding.dialogOk.text = okTitle
        binding.dialogCancel.text = cancelTitle

        if (cancelTitle.isEmpty()) binding.dialogCancel.visibility = View.GONE

        // Each button runs its action first and then dismisses, which also triggers the base
        // dismissListener.
        binding.dialogOk.setOnSingleClickListener {
            okAction()
            dismiss()
        }
        binding.dialogCancel.setOnSingleClickListener {
            cancelAction()
            dismiss()
        }
    }

    fun setTitle(title: String): SimpleDialog {
        this.title = title
        return this
    }

    fun setText(text: String): SimpleDialog {
        this.text = text
        return this
    }

    fun setOkTitle(title: String): SimpleDialog {
        this.okTitle = title
        return this
    }

    fun setCancelTitle(title: String): SimpleDialog {
        this.cancelTitle = title
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.base_dialog
    }
}
