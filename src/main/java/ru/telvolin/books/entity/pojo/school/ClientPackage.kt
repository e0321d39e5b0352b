/*
 * Holds one package a client has, with its start and end times, billing type, price, trial state
 * and a grade that may be null.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

import ru.telvolin.books.entity.pojo.subscription.BillingType

class ClientPackage(
    val id: Int,
    val name: String,
    private val startDateTime: Long,
    val endDateTime: Long,
    private val billingType: BillingType,
    private val price: Double,
    val isTrialActive: Boolean,
    val trialDays: Int,
    private val grade: Grade?
) : Serializable
