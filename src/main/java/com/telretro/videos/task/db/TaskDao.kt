/*
 * Suspending Room queries on the Task table, keyed by a string id: insert or replace a task, read
 * one back, or delete one row or all rows.
 */
package com.telretro.videos.task.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TaskDao {

    /**
     * Inserting an id that already exists replaces the stored task.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(item: TaskItem)

    @Query("DELETE FROM Task WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Task WHERE id = :id")
    suspend fun getTask(id: String): TaskItem?

    @Query("DELETE FROM Task")
    suspend fun deleteAll()


}
