/*
 * Serializer for BannerTypeNet, built by giving the int-value adapter every constant.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object BannerTypeNetSerializer : EnumByIntValueAdapter<BannerTypeNet>(BannerTypeNet.values())
