/*
 * One name/value row; DescriptionParamsVH shows resDescription instead of description whenever it
 * is set.
 */
package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.StringRes

internal class DescriptionVHData(
    @StringRes val name: Int,
    @StringRes val resDescription: Int? = null,
    val description: String? = null,
)
