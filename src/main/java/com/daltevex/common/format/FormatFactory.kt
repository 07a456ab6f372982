/*
 * Hands out decimal formats through one shared factory; each call builds its own DecimalFormat, so
 * formats share no settings.
 */
package com.daltevex.common.format

import java.text.DecimalFormat

/**
 * Creates the formats of the library.
 */
class FormatFactory {

    /**
     * A decimal format in the default locale, with grouping and up to ten fraction digits, so that
     * 1234.5 reads 1,234.5 and 0.0001 reads 0.0001.
     */
    fun createDecimalFormat(): CPFormat<Any> {
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = 10
        return object : CPFormat<Any> {
            /**
             * DecimalFormat.format accepts numbers only; any other value makes it throw
             * IllegalArgumentException.
             */
            override fun format(value: Any): String? = decimalFormat.format(value)
        }
    }

    companion object {
        private val instance = FormatFactory()

        fun getInstance(): FormatFactory = instance
    }
}
