package ru.telvolin.books.favorites

const val PARSING_FILE = "parsing.json"

const val INFO_FILE = "infofile"

/**
 * File name of the NCX table of contents used by EPUB 2 books.
 */
const val TOC_FILE = "toc.ncx"
