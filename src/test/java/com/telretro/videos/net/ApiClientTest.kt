/*
 * Checks the networking layer against the test server that AppTestRunner runs. One test logs in
 * through LoginRepository, then follows the first category to its first page of templates. The
 * other listens on the java.util.logging logger named after OkHttpClient during a login, then
 * sends a request to an unknown path through a client whose only interceptor is LogoutInterceptor.
 * Each repository call returns a flow, and the tests read only its first value.
 */
package com.telretro.videos.net

import com.telretro.videos.AppTestRunner
import com.telretro.videos.account.net.LoginRepository
import com.telretro.videos.ui.net.MainRepository
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ApiClientTest {

    @Test
    fun logsInAndListsTemplatesFromTheStubServer() = runBlocking {
        val user = LoginRepository().login().first()
        assertEquals(200, user.code)
        assertTrue(user.data.userInfo.userId.isNotEmpty())

        val repository = MainRepository()
        val category = repository.getCategories().first().data.categories.first()
        val page = repository.getTemplates(category.id, 0).first().data
        assertTrue(page.templates.isNotEmpty())
        // The cover URL has to start with the test server's base URL, so template media must point
        // at the same server the client was given.
        assertTrue(page.templates.first().cover.url.startsWith(AppTestRunner.server.baseUrl()))
    }

    @Test
    fun aReleaseBuildLogsNoBodiesAndANonJsonReplyPassesTheInterceptor() {
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // The handler is removed in the finally block so that later tests do not keep collecting
        // into this list.
        val logger = Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(handler) }
        try {
            assertEquals(200, runBlocking { LoginRepository().login().first() }.code)
        } finally {
            logger.removeHandler(handler)
        }
        // The collected list is passed as the failure message, so a failing run shows what was
        // logged.
        assertTrue(logged.toString(), logged.none { "result_code" in it })

        // A reply that is no JSON, as an error page, comes through the app's interceptor as it was.
        val client = OkHttpClient.Builder().addInterceptor(LogoutInterceptor()).build()
        client.newCall(Request.Builder().url(AppTestRunner.server.baseUrl() + "nothing").build()).execute().use {
            assertEquals(404, it.code)
            assertEquals("Not found", it.body!!.string())
        }
    }
}
