package com.daltevex.plot.guide

/**
 * The interface that must be implemented by classes representing a time
 * period.
 */
interface TimePeriod : Comparable<Any>
