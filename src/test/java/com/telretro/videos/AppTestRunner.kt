package com.telretro.videos

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telretro.stub.StubServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app under Robolectric against one stub server on this machine, started before the
 * first application, which ApiHost reaches through the telretro.api.host setting. The server's
 * classes and this runner stay outside Robolectric's sandbox, so a test reaches the same instance.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.telretro.stub")
            .doNotAcquireClass(AppTestRunner::class.java.name)
            .doNotAcquireClass(Companion::class.java.name)
            .build()

    /** Lets the app's last background replies land before Robolectric clears the main looper:
     * a LiveData whose posted value is dropped there never posts again in this JVM. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.telretro.videos.AppTestRunnerKt")
            .getMethod("settle").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    companion object {
        val server: StubServer = StubServer.start(0).also {
            it.setTaskDelayMillis(0)
            System.setProperty("telretro.api.host", it.baseUrl())
        }
    }
}

/**
 * Runs the main looper, its clock going on with the real one, and waits for the app's background
 * work (network calls on OkHttp's and the IO dispatcher's threads, which post back to the main
 * looper) until [done] holds.
 */
fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        looper.idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Half a second of the main looper and the real clock (see AppTestRunner.afterTest); and
 * FileProvider's roots, which it keeps for the process, are dropped with this test's folders. */
fun settle() {
    runCatching { waitUntil(500) { false } }
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** A finger's tap at the middle of [v] where its window shows it: the view on top there takes it. */
fun touch(v: android.view.View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    }
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

val http = OkHttpClient()

/** The data of the stub server's answer to [path] for [user]: a GET, or a POST of [body] when [post]. */
fun server(path: String, user: com.telretro.videos.account.model.User? = null, body: Map<String, Any> = emptyMap(), post: Boolean = false): JsonObject {
    val params = user?.let { mapOf("user_id" to it.userId, "identity_id" to it.identityId!!) }.orEmpty() + body
    val url = (AppTestRunner.server.baseUrl() + path).toHttpUrl()
    val request = if (post) Request.Builder().url(url).post(Gson().toJson(params).toRequestBody("application/json".toMediaType()))
    else Request.Builder().url(url.newBuilder().apply { params.forEach { addQueryParameter(it.key, "${it.value}") } }.build())
    val json = http.newCall(request.build()).execute().body!!.string()
    return Gson().fromJson(json, JsonObject::class.java)["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
}

/** The stub server's user info of [user]. */
fun userInfo(user: com.telretro.videos.account.model.User): JsonObject = server("telretro/user/info/get", user)["user_info"].asJsonObject

/** Puts [bytes] on the stub server through its pre-signed URL and makes a portrait of them for [user]: its id. */
fun uploadPortrait(user: com.telretro.videos.account.model.User, bytes: ByteArray = ByteArray(8)): String {
    val pre = server("telretro/upload/preurl/get", user, mapOf("filename" to "a.png"))
    http.newCall(Request.Builder().url(pre["pre_signed_url"].asString)
        .put(bytes.toRequestBody("image/png".toMediaType())).build()).execute().close()
    return server("telretro/portrait/upload", user, mapOf("location_url" to pre["location_url"].asString), post = true)["portrait_id"].asString
}
