package com.daltevex.plot.guide

/**
 * Some utility methods for objects ...
 */
object ObjectUtilities {

    /**
     * Compares two objects for equality.  This method handles `null` values.
     *
     * @param o1 object 1 (`null` permitted).
     * @param o2 object 2 (`null` permitted).
     * @return A boolean.
     */
    fun equal(o1: Any?, o2: Any?): Boolean {
        // Identity also covers both arguments being null.
        return if (o1 === o2) {
            true
        } else if (o1 != null) {
            // o1 is non-null here, so a null o2 yields false.
            o1 == o2
        } else {
            // o1 is null and o2 is not.
            false
        }
    }

}
