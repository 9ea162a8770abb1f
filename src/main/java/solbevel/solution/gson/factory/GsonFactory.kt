/*
 * Hands out one shared Gson, created lazily on first request.
 */
package solbevel.solution.gson.factory

import com.google.gson.Gson

object GsonFactory {

    private val gson: Gson by lazy { Gson() }

    fun getSingletonGson(): Gson = gson
}
