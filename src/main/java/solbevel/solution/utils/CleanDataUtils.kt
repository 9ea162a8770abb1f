package solbevel.solution.utils

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * The app's cache: the internal cache directory plus the external one when it exists.
 */
object CleanDataUtils {

    fun getTotalCacheSize(ctx: Context): String =
        Formatter.formatFileSize(ctx, cacheDirs(ctx).sumOf { sizeOf(it) })

    /** Deletes everything inside the cache directories; the directories themselves stay. */
    fun clearAllCache(ctx: Context) {
        cacheDirs(ctx).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(ctx: Context): List<File> = listOfNotNull(ctx.cacheDir, ctx.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
