package ru.telvolin.sso.usecases

/**
 * The avatar bitmap cache under the name ServiceLocator types it by.
 */
typealias AvatarCache = BitmapCache
