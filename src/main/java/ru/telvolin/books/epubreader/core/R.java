package ru.telvolin.books.epubreader.core;

public final class R {
    private R() {
    }
}
