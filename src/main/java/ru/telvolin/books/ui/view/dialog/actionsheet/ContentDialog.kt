/*
 * Lists every item as a tappable row labelled by getElementName; a tap passes that item to
 * onElementClick, then dismisses the sheet. A null titleText hides the title view instead of
 * showing empty text.
 */
package ru.telvolin.books.ui.view.dialog.actionsheet

import android.content.Context
import android.view.View

class ContentDialog<T>(
    context: Context,
    private val titleText: String?,
    private val list: List<T>,
    private val getElementName: (T) -> String,
    private val onElementClick: (item: T) -> Unit
) : BaseActionSheetDialog(context) {

    override fun initView() {
        super.initView()

        titleText?.also { title.text = it } ?: run { title.visibility = View.GONE }
        list.forEach { element ->
            content.addView(
                getTextViewElement(getElementName(element))
                    .also { tvTitle -> tvTitle.setOnClickListener {
                        onElementClick(element)
                        dismiss()
                    } }
            )
        }
    }
}
