/*
 * Info block of nullable title, message and type carried by ServerData.
 */
package ru.telvolin.books.entity.pojo

class ServerInformation(
    val title: String?,
    val message: String?,
    val type: InfoType?
)
