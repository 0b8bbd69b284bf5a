/*
 * Room database with the single TaskItem table at schema version 1, stored in a file named task.db
 * and built on first use from ObjectStore's context.
 */
package com.telretro.videos.task.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.utils.base.utils.ObjectStore

@Database(entities = [TaskItem::class], version = 1)
abstract class TaskDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao

    companion object {
        /**
         * Despite its name, this is the database itself, created once by lazy, and callers reach
         * the queries through dao.taskDao().
         */
        val dao: TaskDatabase by lazy {
            Room.databaseBuilder(
                ObjectStore.context,
                TaskDatabase::class.java,
                "task.db"
            ).build()
        }
    }
}
