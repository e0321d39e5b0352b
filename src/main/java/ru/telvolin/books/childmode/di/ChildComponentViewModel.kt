/*
 * Keeps one ChildComponent per ViewModel owner, so configuration changes reuse it.
 */
package ru.telvolin.books.childmode.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class ChildComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component = DaggerChildComponent.factory().create(application.getDependencies())
}
