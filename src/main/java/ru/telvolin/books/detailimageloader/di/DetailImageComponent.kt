/*
 * Dagger component built from DetailImageDependencies alone: its factory takes that object, and
 * inject fills DetailImageDialog's @Inject fields.
 */
package ru.telvolin.books.detailimageloader.di

import dagger.Component
import ru.telvolin.books.detailimageloader.view.DetailImageDialog

@Component(
    dependencies = [
        DetailImageDependencies::class
    ]
)
internal interface DetailImageComponent {

    fun inject(target: DetailImageDialog)

    @Component.Factory
    interface Factory {
        fun create(dependencies: DetailImageDependencies): DetailImageComponent
    }
}
