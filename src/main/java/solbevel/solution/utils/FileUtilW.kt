package solbevel.solution.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream
import java.io.OutputStream

object FileUtilW {

    /** Copies the stream into a new JPEG in the shared Pictures album and closes it; returns the new image's uri. */
    fun writeInputStreamToAlbum(ctx: Context, input: InputStream): Uri? =
        input.use { stream -> insertToAlbum(ctx) { stream.copyTo(it) } }

    fun addBitmapToAlbum(ctx: Context, bitmap: Bitmap): Uri? =
        insertToAlbum(ctx) { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

    private fun insertToAlbum(ctx: Context, write: (OutputStream) -> Unit): Uri? {
        val name = "${System.currentTimeMillis()}.jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, File(dir, name).absolutePath)
            }
        }
        val resolver = ctx.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use(write)
        return uri
    }

    /**
     * A readable file path for the uri: the path itself for a file uri, otherwise a copy of the
     * content in the cache directory under its display name (blocking). "" when it can't be read.
     */
    fun getFilePathByUri(ctx: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val name = ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "file"
        val file = File(ctx.cacheDir, "${uri.toString().hashCode().toUInt()}_$name")
        return runCatching {
            ctx.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrDefault("")
    }

    fun readAssetFileUtf8String(assets: AssetManager, fileName: String): String =
        assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
