/*
 * Declares the Retrofit endpoints for payment: listing packages, starting a purchase and paging
 * the order list. The two GET calls send their parameter map as URL query parameters, while the
 * purchase sends it as the request body.
 */
package com.telretro.videos.ui.pay.net

import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.ui.order.OrderList
import com.telretro.videos.ui.pay.model.NetPackagesResponse
import com.telretro.videos.ui.pay.model.PayResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PayService {
    //查询套餐列表
    @GET("/telretro/payment/package/list")
    suspend fun packageList(@QueryMap params:Map<String, @JvmSuppressWildcards Any>): ResponseData<NetPackagesResponse>

    //发起支付
    @POST("/telretro/payment/purchase")
    suspend fun pay(@Body params:Map<String, @JvmSuppressWildcards Any>): ResponseData<PayResponse>

    //商品订单列表
    @GET("/telretro/payment/order/list")
    suspend fun orderList(@Query("page_num")pageNum:Int,@QueryMap params:Map<String, @JvmSuppressWildcards Any>): ResponseData<OrderList>

}
