/*
 * Prepares each test before Robolectric sets up the application. It points the base-URL system
 * properties at two stub servers, which are started once per JVM and shared, and installs the
 * keystore stub inside the sandbox. appComponent builds a fresh app graph once the application
 * scope's start coroutines have finished, and can override the base URLs. withHostActivity
 * registers a test activity with the package manager before the compose rule launches it.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.sydafen.SydaFenApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.Sandbox
import stubs.OpenMeteoStub
import stubs.ParaglidingEarthStub
import java.lang.reflect.Method

/**
 * Runs a test in the app as the device starts it: before the application is created, the device
 * keystore stand-in is in place and the app's base URLs point at the stand-in servers (started once).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty("sydafen.openMeteoBaseUrl", servers.first.baseUrl)
        System.setProperty("sydafen.paraglidingEarthBaseUrl", servers.second.baseUrl)
        // Loaded through the sandbox's class loader, so install acts on the class the app code
        // sees and not on a copy from the runner's loader.
        val keystore = sandbox.robolectricClassLoader.loadClass("stubs.AndroidKeyStoreStub")
        keystore.getMethod("install").invoke(keystore.getField("INSTANCE").get(null))
        // Both properties and the keystore are set before the base call, so they are in place when
        // the sandbox sets up the application.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    private companion object {
        /**
         * lazy starts both servers on the first test and keeps them running for every later test
         * in the JVM.
         */
        val servers by lazy { OpenMeteoStub().start() to ParaglidingEarthStub().start() }
    }
}

/**
 * A new object graph of the app, as the application makes it, over the stand-in servers at these base URLs;
 * made once the application's start work (the cache maintenance) has ended.
 */
fun appComponent(openMeteo: String? = null, paraglidingEarth: String? = null): AppComponent {
    val appScope = ApplicationProvider.getApplicationContext<SydaFenApplication>().component().appScopeProvider.get() as CoroutineScope
    // Waits up to ten seconds for every child job of the application scope; on timeout the graph
    // is built anyway.
    runBlocking { withTimeoutOrNull(10_000) { appScope.coroutineContext.job.children.forEach { it.join() } } }
    openMeteo?.let { System.setProperty("sydafen.openMeteoBaseUrl", it) }
    paraglidingEarth?.let { System.setProperty("sydafen.paraglidingEarthBaseUrl", it) }
    return AppComponent(ApplicationProvider.getApplicationContext())
}

/** The compose rule around its host activity, which is not in the app's manifest and is made known first. */
fun withHostActivity(composeRule: TestRule, host: Class<out ComponentActivity> = ComponentActivity::class.java): RuleChain =
    RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric resolves activities from the manifest, so an undeclared host must be added
        // to the shadow package manager; outerRule makes this happen before the compose rule
        // launches it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, host))
    }
}).around(composeRule)
