package ru.telvolin.books.profile.screens.main

/** Runs [ProfileViewModel.updateProfile]. */
internal suspend fun ProfileViewModel.runUpdateProfile() = updateProfile()
