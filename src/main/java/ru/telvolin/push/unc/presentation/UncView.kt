/*
 * UncImpl calls onCreate, then onSetup to fill the parent, and onDestroy before replacing a view.
 */
package ru.telvolin.push.unc.presentation

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.Keep
import ru.telvolin.push.unc.Unc

/** The notification centre's screen. */
@Keep
interface UncView {
    fun onSetup(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?)

    fun onCreate()

    fun onDestroy()
}
