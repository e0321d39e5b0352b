/*
 * Linked entry: title, subtitle and type are required, while phone, bill and image may be null.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class Slave(
    val phone: String?,
    val bill: String?,
    val title: String,
    val subTitle: String,
    val type: String,
    val image: String?
) : Serializable
