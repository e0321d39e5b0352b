/*
 * Links a billing id, a client id and a package id as plain integers.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolBuyPackageItemModelKmm(val billingId: Int, val clientId: Int, val packageId: Int)
