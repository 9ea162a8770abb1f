/*
 * Builds dependencies by hand with plain functions. The database defaults to the application
 * instance. The chat repository is built from two DAOs of that one database plus the Retrofit API.
 */
package com.fenletia.pillowlove

import android.content.Context
import com.fenletia.pillowlove.data.ChatRepository
import com.fenletia.pillowlove.data.CommonRepository
import com.fenletia.pillowlove.data.db.AppDatabase
import com.fenletia.pillowlove.data.net.IApi
import com.fenletia.pillowlove.data.net.RetrofitFactory

/**
 * 简单的依赖注入
 */
object InjectorFactory {

    fun provideAppDatabase(context: Context = KApplication.getInstance()): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    fun provideApi(): IApi {
        return RetrofitFactory.getInstance().getApi()
    }

    fun provideCommonRepository(): CommonRepository {
        return CommonRepository.instance
    }

    fun provideChatRepository(): ChatRepository {
        // Both DAOs are taken from this same database instance.
        val appDatabase = provideAppDatabase()
        return ChatRepository.getInstance(
            appDatabase.chatDao(),
            appDatabase.chatUserInfoDao(),
            provideApi()
        )
    }
}
