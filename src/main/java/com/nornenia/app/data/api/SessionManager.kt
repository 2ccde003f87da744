package com.nornenia.app.data.api

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornenia.app.data.models.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * Единое хранилище сессии:
 *  • session-cookie      →  cookieStore (in-memory + disk cache)
 *  • minimal user-info   →  DataStore Preferences
 *
 * Реализует CookieJar, поэтому его можно передать напрямую в OkHttpClient.
 */

// ---------------------------------------------------------------------------
//  Extension — DataStore файл сессии
// ---------------------------------------------------------------------------
val Context.dataStore by preferencesDataStore(name = "session_prefs")

// ---------------------------------------------------------------------------
//  SessionManager
// ---------------------------------------------------------------------------
@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val httpCache: Cache,
) : CookieJar {

    companion object {
        private const val TAG = "NorneNia.Session"
    }

    // ── InMemory cookie store (host → cookies) ────────────────────────────
    private val cookieStore = ConcurrentHashMap<String, List<Cookie>>()

    private val dataStore = context.dataStore
    // SupervisorJob keeps one failed restore or save from cancelling the others.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // The restore, each disk save and clearSession run one at a time, in the order they are called.
    private val diskLock = Mutex()

    // Эмитит user при каждом изменении DataStore
    val userFlow: Flow<User?> = dataStore.data.map { p ->
        p[Keys.USER]?.let {
            // Unreadable user JSON emits null instead of failing the flow.
            try {
                gson.fromJson(it, User::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    init {
        // Started undispatched so the restore holds diskLock before any save can take it.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            diskLock.withLock {
                try {
                    // Восстанавливаем cookie с диска при старте
                    dataStore.data
                        .map { p -> p[Keys.COOKIES] }
                        .first()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { json ->
                            val type = object : TypeToken<Map<String, List<PersistedCookie>>>() {}.type
                            val restored = try {
                                gson.fromJson<Map<String, List<PersistedCookie>>>(json, type)
                            } catch (e: Exception) {
                                null
                            }
                            // Corrupt JSON restores nothing, and a single bad cookie is skipped
                            // without dropping its host. A cookie that a response set meanwhile
                            // wins over the disk copy of the same name.
                            restored?.forEach { (host, pcs) ->
                                val now = System.currentTimeMillis()
                                val fromDisk = pcs
                                    .mapNotNull { runCatching { it.toOkHttpCookie() }.getOrNull() }
                                    .filter { c -> c.expiresAt > now }
                                synchronized(this@SessionManager) {
                                    val fresh = cookieStore[host].orEmpty()
                                    cookieStore[host] = fromDisk.filter { c -> fresh.none { it.name == c.name } } + fresh
                                }
                            }
                        }
                } catch (e: Exception) {
                    Log.e(TAG, "Cookie restore failed", e)
                }
            }
        }
    }

    /**
     * Сохраняет cookie-store на диск в фоне.
     */
    private fun saveCookiesToDisk() {
        // The payload is copied under diskLock, so the last write stores the cookies as they are
        // after the last change, and none brings back cookies that clearSession removed.
        scope.launch {
            try {
                diskLock.withLock {
                    val payload = cookieStore.mapValues { (_, v) -> v.map(PersistedCookie::from) }
                    dataStore.edit { p -> p[Keys.COOKIES] = gson.toJson(payload) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Cookie save failed", e)
            }
        }
    }

    /**
     * Полное удаление сессии: DataStore, cookie-store, HTTP-cache.
     */
    suspend fun clearSession() {
        diskLock.withLock {
            dataStore.edit { p -> p.clear() }
            cookieStore.clear()
        }
        // A cache eviction failure is ignored so clearing still completes.
        try {
            httpCache.evictAll()
        } catch (e: Exception) {
        }
    }

    suspend fun getUser(): User? = userFlow.first()

    // ── OkHttp CookieJar ───────────────────────────────────────────────────
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Cookies are keyed by exact host, so subdomains never share them.
        val stored = cookieStore[url.host] ?: return emptyList()
        val now = System.currentTimeMillis()
        return stored.filter { c ->
            c.expiresAt == Long.MIN_VALUE || c.expiresAt > now
        }
    }

    // Synchronized so that two responses for one host merge one after the other.
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // An empty response leaves both the memory store and disk untouched.
        if (cookies.isEmpty()) return
        val host   = url.host
        val merged = mutableListOf<Cookie>()

        // Сохраняем старые куки, которых нет в новом ответе
        cookieStore[host]?.forEach { old ->
            if (cookies.none { it.name == old.name }) merged += old
        }
        merged += cookies

        val now     = System.currentTimeMillis()
        // A cookie the server resends with a past expiry has already replaced the old one by name,
        // so this filter removes it from the store.
        val filtered = merged.filter { c ->
            c.expiresAt == Long.MIN_VALUE || c.expiresAt > now
        }

        cookieStore[host] = filtered
        saveCookiesToDisk()
    }

    /**
     * Сохраняет объект user-info в DataStore.
     */
    suspend fun saveUser(user: User) {
        dataStore.edit { p -> p[Keys.USER] = gson.toJson(user) }
    }
}
