package com.telretro.videos.net

import com.telretro.videos.AppTestRunner
import com.telretro.videos.account.net.LoginRepository
import com.telretro.videos.ui.net.MainRepository
import kotlinx.coroutines.flow.first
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
        assertTrue(page.templates.first().cover.url.startsWith(AppTestRunner.server.baseUrl()))
    }
}
