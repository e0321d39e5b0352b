/*
 * Premium details; both the link and the banner flag are nullable.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class Premium(val link: String?, val isShowPremiumBanner: Boolean?) : Serializable
