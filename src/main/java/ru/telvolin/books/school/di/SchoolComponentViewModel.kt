/*
 * Holds the school component in a ViewModel so it outlives configuration changes of its owner.
 */
package ru.telvolin.books.school.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SchoolComponentViewModel(
    application: Application
) : AndroidViewModel(application) {
    val component: SchoolComponent = DaggerSchoolComponent.factory().create(
        application.getDependencies()
    )
}
