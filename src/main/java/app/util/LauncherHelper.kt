/*
 * Collects launcher helpers built on shared preferences and download state. getLightProgress picks
 * a stored day or night percentage, using getStateFollowSun (sunrise and sunset from stored
 * coordinates) or getSystemNightMode, and maps it to an integer from 0 to 153. Download tasks are
 * read through DownloadTaskRepo and its name-keyed cache, so getAllDownloadTasks and
 * getDownloadTask return the cached instance for a name. resolve turns image files into FileItem
 * entries for the FileInfoResolver contract. downloadConfig and downloadTaskManager must be
 * assigned before config or taskManager are read.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import app.download.model.DownloadConfig
import app.download.model.NewTaskCmd
import app.file.FileInfoResolver
import app.model.FileItem
import app.files.SolarTimeCalc
import app.geo.GeoUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.calvatix.launcher.downloader.core.DownloadTaskManager
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.tan

object LauncherHelper : FileInfoResolver<FileItem> {

    /**
     * Null until assigned. The non-null getters below throw NullPointerException through !! if
     * they are read before that.
     */
    var downloadConfig: DownloadConfig? = null
    var downloadTaskManager: DownloadTaskManager? = null

    /** The download config and task manager, read after DownloadInitHelper.init has set them. */
    val config: DownloadConfig get() = downloadConfig!!
    val taskManager: DownloadTaskManager get() = downloadTaskManager!!


    /**
     * 跟随设置或保存亮度大小
     * @param context Context
     * @return Int
     */
    fun getLightProgress(context: Context):Int{
         // The mode comes from light_mode: 0 or any unknown value uses light_progress, 1 follows
         // the sun, and 2 follows the system night mode.
         val lightMode = SPUtils.getInstance().getInt("light_mode",0)
         val progress =  when(lightMode){
             0->{ // 默认
                 getDefaultLightProgress()
             }
             1->{//跟随太阳
                 val defLightProgress = SPUtils.getInstance().getInt("light_progress_follow_sun_day",100)
                 // State 0 (day) and any other non-1 value both resolve to the day key, read with
                 // a default of 100.
                 val state = getStateFollowSun()
                 when(state){//1:晚上
                      0->{
                          SPUtils.getInstance().getInt("light_progress_follow_sun_day",100)
                      }
                     1->{//晚上

                         val defLightProgress2 = SPUtils.getInstance().getInt("light_progress_follow_sun_night",50)
                         defLightProgress2
                     }
                     else->{
                          defLightProgress
                     }
                 }
             }
             2->{//跟随系统
                 var defLightProgress = SPUtils.getInstance().getInt("light_progress_follow_system_day",100)
                 // UI_MODE_NIGHT_UNDEFINED matches neither branch, so it keeps the day value.
                 when(getSystemNightMode(context)){
                     Configuration.UI_MODE_NIGHT_NO->{
                         Log.i("cc","跟随系统-->白天")
                     }
                     Configuration.UI_MODE_NIGHT_YES->{
                         Log.i("cc","")
                         defLightProgress = SPUtils.getInstance().getInt("light_progress_follow_system_night",50)
                     }
                 }
                 defLightProgress
             }
             else->{
                 getDefaultLightProgress()
             }
         }
         // Inverts the percentage and scales it. 100 gives 0, 50 gives (0.5 × 255 × 0.6) = 76.5,
         // truncated to 76, and 0 gives 153.
         return ((1.0 - (progress / 100.0)) * 255 * 0.6).toInt()
    }

    /**
     * 获取日出或者日落时间
     * @param lat Double
     * @param lon Double
     * @param isRise Boolean true:日出时间  false:日落时间
     * @return Pair<Int, Int>
     */
    @JvmStatic
    fun getSunTime(lat: Double,lon: Double,isRise:Boolean): Pair<Int, Int> {
        try {
            val c: Calendar = Calendar.getInstance()
            val current_Year: Int = c.get(Calendar.YEAR)
            val f = SimpleDateFormat("yyyy-MM-dd")
            val date_start: Date = f.parse("$current_Year-01-01")
            //当前相对于年初的天数
            val subsec: Long = Date().getTime() - date_start.getTime()
            // Whole days since local midnight on January 1st of the current year, using integer
            // division of the elapsed milliseconds.
            val day_of_year = subsec / 1000 / 60 / 60 / 24
            val jia = 0.409066391572982 * cos(2 * PI * (day_of_year + 9) / 365)
            // acos returns NaN when its argument leaves [-1, 1]. The formatted result is then not
            // numeric, toInt throws, and the catch falls back to the default pair.
            val gs =acos(tan(lat * PI / 180) * tan(jia)) * 180 / PI
            val d = if (isRise) 300 - lon - gs else 300 - lon + gs
            // Converts d to hours with two decimals and splits it at the dot. For example, 6.25
            // becomes hour 6 and minute 25 / 100 × 60 = 15.
            val realtime = String.format(java.util.Locale.ROOT, "%.2f", d / 15).split(".")
            val hour = realtime[0].toInt()
            val min = (realtime[1].toInt() / 100F * 60).toInt()
            LogUtils.d("getDayTime___hour__${hour}--min${min}")
            return  Pair(hour,min)
        } catch (e: Exception) {
            LogUtils.d("getDayTime___${e}")
        }
        // Reached only after an exception. The fallback is 6:30 for sunrise and 18:30 for sunset.
        return  Pair(if (isRise) 6 else 18, 30)
    }

    /**
     * 根据当前时间计算出该用亮亮还是暗亮
     * @return Int : 0:白天亮度 1:晚上的亮度
     */
    fun getStateFollowSun(): Int{
        val latString = SPUtils.getInstance().getString("lat")
        val lngString = SPUtils.getInstance().getString("lng")
        Log.i("cc","getStateFollowSun-->lat=$latString,lng=$lngString")
        // With no stored coordinates the result is 0 (day), so follow-sun mode then uses the day
        // brightness.
        if (latString.isBlank() || lngString.isBlank()) {
            return  0
        }else{
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)
            val curTimePair = Pair(hour,min)
            val sunrise = SolarTimeCalc.getSunrise(BigDecimal(lngString.toDouble()), BigDecimal(latString.toDouble()), Date())//日出
            val sunset = SolarTimeCalc.getSunset(BigDecimal(lngString.toDouble()), BigDecimal(latString.toDouble()), Date())//日落
            if (sunrise != null && sunset != null) {
                val sunriseTime = sunrise.split(*charArrayOf())
                val sunFadeTime = sunset.split(*charArrayOf())
                // Converts sunrise and sunset to minutes since midnight so they can be compared
                // with the current time.
                val sunriseMin = toMinutes(Pair(sunriseTime[0].toInt(), sunriseTime[1].toInt()))
                val sunsetMin = toMinutes(Pair(sunFadeTime[0].toInt(), sunFadeTime[1].toInt()))
                val curMin = toMinutes(curTimePair)
                Log.i("cc","getStateFollowSun-->sunrise=$sunrise,sunset=$sunset,curTimePair=$curTimePair")
                // Night is any minute outside [sunrise, sunset). For example, with sunrise 6:10
                // (370) and sunset 18:20 (1100), 5:00 (300) returns 1 and 18:20 itself also
                // returns 1.
                if (!(curMin >= sunriseMin && curMin < sunsetMin)) {
                Log.i("cc","")
                    return  1
                } else {
                    Log.i("cc","getStateFollowSun-->跟随太阳 白天")
                    return  0
                }
            }
        }
        // Reached when SolarTimeCalc returns null for sunrise or sunset, which is treated as day.
        return 0
    }



    /**
     * 获取设备的夜间模式状态
     * @return Int
     */
    fun getSystemNightMode(context: Context): Int {
        Log.i("cc","getSystemNightMode-->uiMode=${context.resources.configuration.uiMode}")
        // Keeps only the night bits of uiMode, so the result is UI_MODE_NIGHT_NO,
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }


    /**
     * 当前时间转换成分钟, 12:30 = 12×60 + 30
     * @param hours_minute Pair<Int, Int> 包含小时跟分钟的对象
     * @return Int 返回
     */
    fun toMinutes(hours_minute: Pair<Int, Int>): Int {
        return hours_minute.first * 60 + hours_minute.second
    }


    fun getDefaultLightProgress():Int{
        // Returns 100 when nothing has been stored.
        return SPUtils.getInstance().getInt("light_progress",100)
    }

    /**
     * 获取所有下载记录
     */
    fun getAllDownloadTasks(): List<DownloadTaskImpl> {
        val daoValue = DownloadTaskRepo.downloadDao
        // Every stored entity is wrapped, but getOrPut returns an existing cached instance for
        // that name. Callers therefore share objects already held in the cache, and with duplicate
        // names every entry maps to the first cached one.
        val tasks = daoValue.getAllTasks().map { DownloadTaskImpl(it) }
        val v = tasks.map { task->
            DownloadTaskRepo.getCache().getOrPut(task.name) { task }
        }
        return v
    }

    /**
     * 创建一个新的下载任务
     */
    fun createDownloadTask(cmd: NewTaskCmd): DownloadTaskImpl {
        // A new task starts with status "notCompleted". Each file entity copies its name, URL,
        // size, md5 and extra from cmd.filesInfo and is linked to the task through this.name.
        val newTask =
            DownloadTaskEntity(cmd.taskName, "notCompleted", cmd.extra).apply {
                this.files.addAll(cmd.filesInfo.map {
                    DownloadFileEntity(
                        it.fileName, this.name, it.downloadUrl,
                        it.fileSize, 0, it.md5, it.extra
                    )
                })
            }

        return DownloadTaskImpl(newTask).apply {
            // The task is saved to the repository before the wrapper is returned.
            DownloadTaskRepo.saveTask(this)
        }
    }

    override fun resolve(file: File, queryForMultiMedia: Boolean): FileItem? {
            try {
                // The file is judged by its name only. Non-image files, and any exception thrown
                // while reading the file, give null.
                val isImage = GeoUtils.isImageFile(file.name)

                if (isImage){
                val fileItem = FileItem()
                fileItem.name = file.name
                fileItem.path = file.absolutePath
                fileItem.isDirectory = file.isDirectory
                // Image entries are always tagged with category 1.
                fileItem.category = 1
                fileItem.canRead = file.canRead()
                file.canWrite()
                return fileItem
                }
            }catch (e:Exception){
                 e.printStackTrace()
            }
        return  null
    }



    /**
     * 获取一个模型
     * @param taskName
     */
    fun getDownloadTask(taskName: String): DownloadTaskImpl? {
        var value: DownloadTaskImpl? = null
        // Checks the cache first and otherwise looks the task up in the repository. A task that is
        // not found is not cached, so later calls query the repository again.
        if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
            val task = DownloadTaskRepo.findTask(taskName)
            if (task != null) {
                DownloadTaskRepo.getCache().put(taskName, task)
            }
        }
        // Reads the value back from the cache, so a task that was cached earlier wins over a fresh
        // lookup, and an unknown name gives null.
        value = DownloadTaskRepo.getCache()[taskName]
        return value
    }
}
