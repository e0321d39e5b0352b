/*
 * Sets up a modal card's optional primary and cancel buttons from a view model, falling back to
 * the given text when the view model has none. Any button whose resulting text is empty is hidden,
 * and a setter does nothing while its button is null.
 */
package ru.telvolin.design

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import ru.telvolin.design.viewmodels.BaseMTSModalCardViewModel

open class BaseMTSModalCard : BaseMTSModalDialog() {

    val primaryButtonLiveData = MutableLiveData<String?>()
    val cancelButtonLiveData = MutableLiveData<String?>()
    var primaryButton: Button? = null
    var cancelButton: Button? = null

    open fun <T : BaseMTSModalCardViewModel> setPrimaryButton(
            viewModel: T,
            text: String,
    ) {
        primaryButton?.let {
            it.text = viewModel.primaryText ?: text
        }
        primaryButton?.let {
            it.isVisible = !it.text.isNullOrEmpty()
        }
    }

    open fun <T : BaseMTSModalCardViewModel> setCancelButton(
            viewModel: T,
            text: String,
    ) {
        cancelButton?.apply {
            this.text = viewModel.cancelText ?: text
            // Checks the text assigned on the line above, so a null cancelText with an empty
            // fallback hides the button.
            isVisible = !cancelButton?.text.isNullOrEmpty()
        }
    }
}
