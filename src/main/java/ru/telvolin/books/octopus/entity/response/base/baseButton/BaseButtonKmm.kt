/*
 * Button model that combines label text, an action kind, a style and optional action data.
 */
package ru.telvolin.books.octopus.entity.response.base.baseButton

import ru.telvolin.books.octopus.entity.response.enums.ButtonActionKmm

class BaseButtonKmm(
    val text: String,
    val action: ButtonActionKmm,
    val actionData: BaseButtonActionDataKmm? = null,
    val style: BaseButtonStyleKmm
)
