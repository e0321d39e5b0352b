/*
 * Marks the title state where only the close button is shown.
 */
package ru.telvolin.paysdkuikit.title

internal class PaySdkUiKitTitleEmpty : PaySdkUiKitViewTitleType()
