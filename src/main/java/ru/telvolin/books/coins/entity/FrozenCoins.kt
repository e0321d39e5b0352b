package ru.telvolin.books.coins.entity

/* Заглушка */
class FrozenCoins
