/*
 * Wraps an existing ViewModel as a factory that returns that same instance for every requested
 * class, and the cast to T is not checked at runtime.
 */
@file:JvmName("ViewModelProviderFactoryKt")

package ru.telvolin.books.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun ViewModel.asViewModelProviderFactory(): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return this@asViewModelProviderFactory as T
        }
    }
