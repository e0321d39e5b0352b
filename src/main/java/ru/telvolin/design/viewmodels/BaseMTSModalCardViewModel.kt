/*
 * Adds nullable primary and cancel button texts to the modal dialog view model.
 */
package ru.telvolin.design.viewmodels

import ru.telvolin.design.BaseMTSModalDialogViewModel

open class BaseMTSModalCardViewModel : BaseMTSModalDialogViewModel() {

    var primaryText: String? = null
    var cancelText: String? = null
}
