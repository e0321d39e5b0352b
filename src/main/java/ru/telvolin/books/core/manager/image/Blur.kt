/*
 * Blur settings: optional radius and sampling, plus the BlurTransformation algorithm to apply.
 */
package ru.telvolin.books.core.manager.image

import ru.telvolin.books.core.manager.image.transform.BlurTransformation

class Blur(
    val radius: Int?,
    val sampling: Int?,
    val algorithm: BlurTransformation.Algorithm
)
