/*
 * Serializer for ArticleStyleTypeNet, built by giving the int-value adapter base every enum
 * constant.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object ArticleStyleTypeNetSerializer : EnumByIntValueAdapter<ArticleStyleTypeNet>(ArticleStyleTypeNet.values())
