/*
 * Marks the title state showing the logo and close button.
 */
package ru.telvolin.paysdkuikit.title

internal class PaySdkUiKitTitleLogo : PaySdkUiKitViewTitleType()
