/*
 * Everything the component needs from outside: the image loader manager, the image path manager
 * and clew.
 */
package ru.telvolin.books.detailimageloader.di

import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.core.manager.ImagePathManager
import ru.telvolin.clew.modo.Clew

interface DetailImageDependencies {
    fun getImageLoaderManager(): ImageLoaderManager
    val imagePathManager: ImagePathManager
    val clew: Clew
}
