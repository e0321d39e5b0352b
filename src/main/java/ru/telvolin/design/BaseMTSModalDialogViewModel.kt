package ru.telvolin.design

import androidx.lifecycle.ViewModel

open class BaseMTSModalDialogViewModel : ViewModel() {
    /**
     * The View Model stores the title of a modal dialog.
     */
    var title: String? = null

    /**
     * The View Model stores the message of a modal dialog.
     */
    var message: String? = null

    /**
     * Kept here so it survives configuration changes of the dialog fragment.
     */
    var statusBarColor: Int? = null
    /**
     * Tracks whether this dialog's overlay is shown, so it can be reapplied after recreation.
     */
    var isInternalDimEnabled: Boolean = false
}
