/*
 * Holds one match's text and url, both non-null strings.
 */
package com.galvara.sportslivebd.models

data class Matches(
    val text: String,
    val url: String,
)
