/*
 * Integer task-state constants, kept as plain Ints rather than an enum.
 */
package com.telretro.videos.task.db

object TaskStatus {
    const val Running = 1
    const val Failure = 2
    const val Success = 3
}
