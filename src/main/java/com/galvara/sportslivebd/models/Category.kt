/*
 * Holds a category as two read-only strings; as a data class, instances compare by value.
 */
package com.galvara.sportslivebd.models

data class Category(
    val c_text: String,
    val text: String,
)
