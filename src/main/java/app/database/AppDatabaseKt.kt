/*
 * Builds the Room database for AppDataBase in the file "sf_db" and allows queries on the main
 * thread.
 */
package app.database

import androidx.room.Room
import com.drarotia.launcher.App
import com.drarotia.launcher.service.db.AppDataBase

fun App.buildDatabase(): AppDataBase {
    return Room.databaseBuilder(
        this,
        AppDataBase::class.java, "sf_db"
    ).allowMainThreadQueries().build()
}
