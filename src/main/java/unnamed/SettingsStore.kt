package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import java.util.WeakHashMap

/**
 * The app's persisted settings: the persistent notification, the character-limit warning, the app
 * language, the theme and the hash of the accepted invite code. Kept in SharedPreferences (the
 * original used a preferences DataStore, which is not served here). Each setting is a StateFlow;
 * a write is saved at once, and every store on the same file sees it.
 */
class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val values = synchronized(openFiles) { openFiles.getOrPut(prefs) { Values().also { it.reload(prefs) } } }

    val notificationEnabled: StateFlow<Boolean> = values.notificationEnabled
    val charLimitEnabled: StateFlow<Boolean> = values.charLimitEnabled
    /** A BCP-47 language tag; "" follows the system. */
    val language: StateFlow<String> = values.language
    val theme: StateFlow<String> = values.theme
    /** Lowercase hex SHA-256 of the invite code last accepted; "" when none. */
    val storedInviteHash: StateFlow<String> = values.storedInviteHash

    fun setNotificationEnabled(enabled: Boolean) = edit { PreferenceToggleWriter(enabled, 1)(it) }

    fun setCharLimitEnabled(enabled: Boolean) = edit { PreferenceToggleWriter(enabled, 2)(it) }

    fun setLanguage(code: String) = edit { it.putString(LANGUAGE_KEY, code) }

    fun setTheme(name: String) = edit { it.putString(THEME_KEY, name) }

    fun saveInviteHash(hash: String) = edit { it.putString(INVITE_HASH_KEY, hash) }

    /** Runs one edit on the preferences and saves it; the toggle writes do not suspend. */
    private fun edit(transform: suspend (SharedPreferences.Editor) -> Unit) {
        val editor = prefs.edit()
        runBlocking { transform(editor) }
        editor.commit()
        values.reload(prefs)
    }

    /** The flows of one preferences file, shared by every store on it. */
    private class Values {
        val notificationEnabled = MutableStateFlow(true)
        val charLimitEnabled = MutableStateFlow(true)
        val language = MutableStateFlow("")
        val theme = MutableStateFlow("")
        val storedInviteHash = MutableStateFlow("")

        fun reload(prefs: SharedPreferences) {
            notificationEnabled.value = prefs.getBoolean(NOTIFICATION_KEY, true)
            charLimitEnabled.value = prefs.getBoolean(CHAR_LIMIT_KEY, true)
            language.value = prefs.getString(LANGUAGE_KEY, "")!!
            theme.value = prefs.getString(THEME_KEY, "")!!
            storedInviteHash.value = prefs.getString(INVITE_HASH_KEY, "")!!
        }
    }

    companion object {
        /** The persistent-notification switch. */
        @JvmField val NOTIFICATION_KEY = "persistent_notification"
        /** The character-limit warning switch. */
        @JvmField val CHAR_LIMIT_KEY = "char_limit_warning"
        private const val LANGUAGE_KEY = "app_language"
        private const val THEME_KEY = "theme"
        private const val INVITE_HASH_KEY = "invite_code_sha256"
        private val openFiles = WeakHashMap<SharedPreferences, Values>()
    }
}
