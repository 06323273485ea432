package app.utils

/** This text with its Arabic-Indic and Eastern Arabic-Indic digits (٠-٩, ۰-۹) as 0-9. */
fun String.toLatinDigits(): String = map { c ->
    when (c) {
        in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
        in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
        else -> c
    }
}.joinToString("")
