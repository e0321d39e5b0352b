/*
 * Separator and text models; reading either before it is set throws.
 */
package ru.telvolin.books.entity.pojo

class DelimiterModel {
    lateinit var separator: TextModel
        private set
    lateinit var textModel: TextModel
        private set
}
