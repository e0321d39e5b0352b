package ru.telvolin.books.octopus.entity.response.school

/**
 * Результат попытки покупки пакета
 */
data class SchoolBuyPackageModelKmm(
    val isWalletRegistrationRequired: Boolean,
    val exception: String,
    val isSuccess: Boolean,
    val message: String,
    val buyPackage: SchoolBuyPackageItemModelKmm
)
