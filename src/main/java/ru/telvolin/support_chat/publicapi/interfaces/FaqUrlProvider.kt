/*
 * Contract mapping a product id string to the FAQ URL to open.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface FaqUrlProvider {
    fun url(productId: String): String
}
