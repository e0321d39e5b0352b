package ru.telvolin.push.repository

import android.graphics.Bitmap
import androidx.annotation.Keep
import ru.telvolin.push.utils.image.ImageLoader

/** Loads a push picture with the first loader that handles its source and gets it. */
@Keep
interface LoadImageUseCase {
    suspend fun loadBitmap(source: String): Bitmap?
}

@Keep
class LoadImageUseCaseImpl(
    private val loaders: List<ImageLoader>,
) : LoadImageUseCase {
    override suspend fun loadBitmap(source: String): Bitmap? {
        for (loader in loaders) {
            if (loader.canLoad(source)) loader.load(source)?.let { return it }
        }
        return null
    }
}
