package ru.telvolin.paysdkuikit

/** Тип иконки нотификации */
enum class NotificationIcon {
    /** Успешное выполнение операции */
    SUCCESS,
    /** Информационная нотификация */
    INFO,
    /** Нотификация-предупреждение */
    WARNING,
    /** Нотификация об ошибке */
    ERROR
}
