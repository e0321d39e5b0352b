/*
 * Holds the feed component inside a ViewModel, so the graph is built once per owner and survives
 * configuration changes.
 */
package ru.telvolin.books.feed.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class FeedComponentViewModel(application: Application) : AndroidViewModel(application) {

    val component = DaggerFeedComponent.factory().create(application.getDependencies())
}
