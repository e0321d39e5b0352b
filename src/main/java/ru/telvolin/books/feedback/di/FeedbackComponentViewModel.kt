/*
 * Holds the feedback Dagger component in a ViewModel so it survives configuration changes.
 */
package ru.telvolin.books.feedback.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class FeedbackComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component = DaggerFeedbackComponent.factory().create(application.getDependencies())

}
