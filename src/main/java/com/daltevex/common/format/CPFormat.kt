/*
 * A value-to-text format; NumberAxis shows a null result as an empty label.
 */
package com.daltevex.common.format

/**
 * Turns a value into its text.
 */
interface CPFormat<T> {
    fun format(value: T): String?
}
