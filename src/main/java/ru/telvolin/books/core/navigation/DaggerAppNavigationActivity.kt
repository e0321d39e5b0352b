/*
 * Runs injectComponent before super.onCreate, so the lateinit clew can be assigned before the
 * parent's onCreate runs.
 */
package ru.telvolin.books.core.navigation

import android.os.Bundle
import ru.telvolin.clew.modo.Clew

abstract class DaggerAppNavigationActivity : AppNavigationActivity() {

    override lateinit var clew: Clew

    abstract fun injectComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
    }
}
