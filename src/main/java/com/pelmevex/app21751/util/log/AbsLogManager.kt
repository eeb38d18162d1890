/*
 * Writes plain or framed text to one log file per day for each subclass, in the directory the
 * subclass supplies. createLogFile resolves today's path, and the first time it creates the file
 * with a header and prunes old files. _log formats text on the caller's thread and appends it on
 * an IO coroutine. It calls createLogFile for every entry, so a date change starts a new file.
 */
package com.pelmevex.app21751.util.log

import android.text.TextUtils
import com.pelmevex.app21751.MyApplication
import com.pelmevex.app21751.R
import com.qianfanyun.base.util.UmengUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResUtils as ResourceUtil
import time.TimeUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AbsLogManager {

    companion object{

        private fun getLogPath(absLogManager: AbsLogManager):String{
            return absLogManager.createLogFile()
        }

        /**
         * Matches by name prefix, so every file in the directory that starts with this manager's
         * name counts, whatever its date.
         */
        private fun isLogFile(absLogManager: AbsLogManager,file: File):Boolean{
            return file.name.startsWith(absLogManager.name())
        }

        // newest first
        private fun compareByModified(o1: File, o2: File): Int {
            return when {
                o2.lastModified() - o1.lastModified() > 0 -> {
                    1
                }
                o2.lastModified() - o1.lastModified() == 0L -> {
                    0
                }
                else -> {
                    -1
                }
            }
        }
    }

    abstract fun getLogDir():String

    abstract fun getLogLevel(): Int

    abstract fun name():String

     /**
      * Returns the absolute path of <name()>-<yyyy-MM-dd>.txt in getLogDir(), creating directories
      * as needed. An existing file returns at once, so the header and pruning run only when the
      * day's file is first made. Returns an empty string if creation fails.
      */
     fun createLogFile(): String {
        val dir = File(getLogDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "${name()}-${SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())}.txt"
        val logFile = File(dir, fileName)
        if (logFile.exists()) {
            return logFile.absolutePath
        }
        try {
            logFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        // The header holds the creation date, the device model and system version, the device
        // token and ID from UmengUtils, and the app version, branch and commit strings from
        // resources.
        val baseInfo = StringBuilder()
            .append("====================================基础配置====================================").append("\n")
            .append("创建时间    ${SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())}").append("\n")
            .append("设备信息    ${DensityUtil.deviceModel()} ${DensityUtil.systemVersion()}").append("\n")
            .append("UmengDeviceToken    ${UmengUtils.getDeviceToken()}").append("\n")
            .append("UmengID    ${UmengUtils.getUmid()}").append("\n")
            .append("App内部版本号    ${ResourceUtil.getString(R.string.inner_version)}").append("\n")
            .append("App版本号    ${ResourceUtil.getString(R.string.versionName)}").append("\n")
            .append("App打包分支    ${ResourceUtil.getString(R.string.branch)}").append("\n")
            .append("App打包CommitId    ${ResourceUtil.getString(R.string.commtid)}").append("\n")
            .append("====================================基础配置====================================").append("\n").append("\n")
            .toString()
        var fos: FileOutputStream? = null
        try {
            // The nested call finds the file just created and returns its path; true appends
            // the header to it.
            fos = FileOutputStream(createLogFile(), true)
            fos.write(baseInfo.toByteArray())
            fos.write("\r\n".toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        val absLogManager = this
        val files = dir.listFiles { file ->
            isLogFile(absLogManager,file)
        }
        // Sorting newest first puts the oldest files at index 30 and above; today's file, just
        // written, stays among the kept 30.
        files.sortWith { o1, o2 -> compareByModified(o1, o2) }
        // keep only the 30 newest log files
        for (i in files.indices) {
            if (i >= 30) {
                files[i].delete()
            }
        }
        return logFile.absolutePath
    }

     fun log(text: String) {
        // An empty tag makes _log write the text unframed.
        _log(text,"")
    }

     fun _log(text: String, tag: String) {
        val finalTextBuilder = StringBuilder()
        // With a tag, the text is boxed. The top border has 30 dash pairs on each side of the tag,
        // then comes a time line, then every text line with the prefix "| ". The bottom border has
        // tag.length + 59 pairs, for example 63 for a four-letter tag.
        if (!TextUtils.isEmpty(tag)) {
            finalTextBuilder.append("┌")
            for (i in 1..30) {
                finalTextBuilder.append("──")
            }
            finalTextBuilder.append(tag)
            for (i in 1..30) {
                finalTextBuilder.append("──")
            }
            finalTextBuilder.append("\n")
            finalTextBuilder.append("| 时间：" + TimeUtil.now() + "\n")
            finalTextBuilder.append("| " + text.replace("\n", "\n| "))
            finalTextBuilder.append("\n")
            finalTextBuilder.append("└")
            for (i in 1..(tag.length + 59)) {
                finalTextBuilder.append("──")
            }
        } else {
            finalTextBuilder.append(text)
        }
        // The string is built before launching, so the coroutine only resolves the path and
        // appends. Each entry ends with CRLF, and IO errors are printed, not thrown.
        GlobalScope.launch (Dispatchers.IO){
            val file = getLogPath(this@AbsLogManager)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file, true)
                fos.write(finalTextBuilder.toString().toByteArray())
                fos.write("\r\n".toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.flush()
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

    }

}
