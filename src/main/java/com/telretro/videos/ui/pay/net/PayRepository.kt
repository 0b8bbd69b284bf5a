/*
 * Wraps each payment API call in a cold flow that builds the request parameters with buildParams,
 * runs the suspend Retrofit call on the IO dispatcher and emits its single ResponseData result.
 * Nothing is sent until a flow is collected, and each collection sends a fresh request.
 */
package com.telretro.videos.ui.pay.net

import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.BaseRepository
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.ui.order.OrderList
import com.telretro.videos.ui.pay.model.NetPackagesResponse
import com.telretro.videos.ui.pay.model.PayResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class PayRepository : BaseRepository() {
    suspend fun getPackages() = flow {
        // Exceptions from the call are not caught here, so they reach whoever collects the flow.
        val result = withContext(Dispatchers.IO) { ApiClient.payApiService.packageList(buildParams()) }
        emit(result)
    }

    suspend fun pay(packageId: String,packageType: String) = flow {
        val result = withContext(Dispatchers.IO) {
            ApiClient.payApiService.pay(buildParams().apply {
                put("package_id",packageId)
                put("package_type",packageType)
                // The callback_url is a custom-scheme URI, so the payment page can return into an
                // app registered for that scheme.
                put("callback_url","facefunnypay://callback")
            })
        }
        emit(result)
    }

    suspend fun getOrderList(pageNum:Int) = flow {
        val orders = withContext(Dispatchers.IO) { ApiClient.payApiService.orderList(pageNum,buildParams())}
        emit(orders)
    }
}
