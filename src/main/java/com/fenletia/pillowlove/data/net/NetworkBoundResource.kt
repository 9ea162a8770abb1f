/*
 * Abstract hooks for data kept in a local database and refreshed from the network: load stored
 * LiveData, decide whether to fetch, create a call wrapped in BaseResponse and save the result.
 */
package com.fenletia.pillowlove.data.net

import androidx.lifecycle.LiveData

abstract class NetworkBoundResource<ResultType, RequestType> {

    protected open fun onFetchFailed() {}

    fun asLiveData(): LiveData<ResultType> = throw  NotImplementedError()

    protected abstract fun loadFromDb(): LiveData<ResultType>

    protected abstract fun shouldFetch(data: ResultType): Boolean

    protected abstract fun createCall(): LiveData<BaseResponse<RequestType>>

    protected abstract fun saveCallResult(item: RequestType)
}
