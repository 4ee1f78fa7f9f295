/*
 * Holds one match entry with both teams' names, logos and scores; every field, including isLive
 * and startDate, is a plain String.
 */
package com.galvara.sportslivebd.models

data class Channel(
    val isLive: String,
    val startDate: String,
    val team1Name: String,
    val team2Name: String,
    val team1Logo: String,
    val team2Logo: String,
    val team1Score: String,
    val team2Score: String

)
