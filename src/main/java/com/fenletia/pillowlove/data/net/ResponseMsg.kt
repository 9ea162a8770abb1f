/*
 * The msg that NeedAfterUploadHeaderHttpInterceptor puts into the bodies it replaces.
 */
package com.fenletia.pillowlove.data.net

object ResponseMsg {

    /**
     * 交给拦截器处理时返回的提示
     */
    const val DEAL_BY_INTERCEPTOR = "请按提示操作"
}
