/*
 * Groups the resume and repeat process values into one data class, giving equality and copy across
 * both.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcess

data class ProcessState(
    val resumeProcess: ResumeProcess,
    val repeatProcess: RepeatProcess,
)
