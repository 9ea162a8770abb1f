/*
 * Values of the JSON "code" field. This package's interceptors write 20, 21 and 22 into synthetic
 * bodies, and SignHttpInterceptor writes 500 for an HTTP 500.
 */
package com.fenletia.pillowlove.data.net

object ResponseCode {
    /**
     * 请求入参有误
     */
    const val PARAM_ERROR = 2

    /**
     * 请求成功
     */
    const val SUCCESS = 0

    /**
     * 登录失败或过期
     */
    const val AUTH_ERROR = 1

    /**
     * 服务器错误
     */
    const val SERVER_ERROR = 500

    /**
     * 请求成功，有效数据为空
     */
    const val SUCCESS_EMPTY = 3

    /**
     * 网络请求错误
     */
    const val NET_ERROR = 20

    /**
     * 网络请求被取消
     */
    const val NET_CANCEL = 21

    /**
     * 需要交给自定义拦截器处理
     */
    const val DEAL_BY_INTERCEPTOR = 22
}
