package ru.telvolin.books.profile.screens.main

/** Runs [ProfileViewModel.fetchCoins]. */
internal suspend fun ProfileViewModel.runFetchCoins() = fetchCoins()
