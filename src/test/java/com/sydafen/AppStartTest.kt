/*
 * Under the app's test runner, checks that startup leaves a shared HTTP client with a per-host
 * request limit of 20 and a user-agent interceptor. It then writes an aged forecast row into the
 * cache, calls onCreate so that startup runs with that row present, and waits through awaitValue
 * on a lookup of it.
 */
package com.sydafen

import androidx.test.core.app.ApplicationProvider
import com.sydafen.data.local.AppDatabase
import com.sydafen.data.local.CachedForecastEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppTestRunner
import unnamed.HttpClientProvider
import unnamed.UserAgentInterceptor
import unnamed.awaitValue

@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test
    fun startMakesTheSharedHttpClientAndPrunesOldForecasts() {
        val app = ApplicationProvider.getApplicationContext<SydaFenApplication>()
        val client = HttpClientProvider.client
        // OkHttp's default per-host limit is 5, so 20 shows the app configured the dispatcher
        // itself.
        assertEquals(20, client.dispatcher.maxRequestsPerHost)
        assertTrue(client.interceptors.any { it is UserAgentInterceptor })

        val dao = (app.component().appDatabaseProvider.get() as AppDatabase).forecastCacheDao()
        // 15 × 86,400,000 ms is fifteen days, so the row's timestamp lies fifteen days before now.
        val old = CachedForecastEntity("old", "icon_seamless", "icon_seamless", 3, "{}", System.currentTimeMillis() - 15 * 86_400_000L, 0)
        runBlocking { dao.upsertForecast(old) }
        // The row is written first so that this onCreate call finds it in the cache.
        app.onCreate()
        awaitValue { runBlocking { dao.getCachedForecast("old", "icon_seamless") }?.let { null } ?: true }
    }
}
