/*
 * Server failure as an IllegalStateException; description is kept only inside the message text.
 */
package ru.telvolin.books.entity.pojo

class ServerError(val serverText: String, description: String) :
    IllegalStateException("Server error! title: $serverText, description: $description")
