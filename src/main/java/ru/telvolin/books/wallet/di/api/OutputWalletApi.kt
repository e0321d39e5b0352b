package ru.telvolin.books.wallet.di.api

import android.net.Uri

/**
 * интерфейс модуля кошелька для исходящих от него сценариев
 */
interface OutputWalletApi {

    /**
     * открываем экран логина
     */
    fun goToLogin(
        onResult: (Boolean) -> Unit,
    )

    /**
     * открываем экран с pdf-файлом
     */
    fun goToPdf(url: Uri)
}
