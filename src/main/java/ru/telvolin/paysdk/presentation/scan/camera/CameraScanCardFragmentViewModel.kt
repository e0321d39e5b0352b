/*
 * Lists the camera scan screen's single view-model action, going back.
 */
package ru.telvolin.paysdk.presentation.scan.camera

internal interface CameraScanCardFragmentViewModel {
    fun onBackPressed()
}
