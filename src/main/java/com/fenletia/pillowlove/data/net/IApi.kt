/*
 * Declares Retrofit suspend endpoints, all POST and all returning BaseResponse envelopes: offline
 * chat counts, chat history and a multipart file upload.
 */
package com.fenletia.pillowlove.data.net

import com.fenletia.pillowlove.data.UploadBean
import com.fenletia.pillowlove.ui.message.chat.ChatOfflineDataBean
import com.fenletia.pillowlove.ui.message.chat.ChatOfflineNumItemBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IApi {

    @POST("v1/getChatOfflineNum")
    suspend fun getChatOfflineNum(): BaseResponse<List<ChatOfflineNumItemBean>>
    /**
     * FormUrlEncoded sends fromUid as a FormBody field, which SignHttpInterceptor includes in the
     * signature.
     */
    @FormUrlEncoded
    @POST("v1/getChat")
    suspend fun getChat(@Field("fromUid") fromUid: String): BaseResponse<List<ChatOfflineDataBean>>

    @Multipart
    @POST("v1/fileUplode")
    suspend fun upload(@Part part: MultipartBody.Part): BaseResponse<UploadBean>


}
