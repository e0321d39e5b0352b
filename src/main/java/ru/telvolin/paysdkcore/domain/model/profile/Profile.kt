/*
 * Holds required display texts and premium flag, plus optional image, balance and list of Slave
 * entries, each Serializable.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class Profile(
    val phone: String,
    val title: String,
    val subTitle: String,
    val type: String,
    val isPremiumActive: Boolean,
    val image: String?,

    val balance: String?,
    val slaves: List<Slave>?
) : Serializable
