package com.dp.contact_manager.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * The app's settings and the avatar colours of contacts and groups, keyed by their colorKey.
 */
class MySharedPreferences @Inject constructor(context: Context) {
    /**
     * The application context keeps the preferences from holding on to the activity that created
     * this object.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var appOpenCount: Int
        get() = preferences.getInt(KEY_APP_OPEN_COUNT, 0)
        set(value) = preferences.edit().putInt(KEY_APP_OPEN_COUNT, value).apply()

    val isTermAccepted: Boolean
        get() = preferences.getBoolean(KEY_TERM_ACCEPTED, false)

    fun setTermAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(KEY_TERM_ACCEPTED, accepted).apply()
    }

    /** Purchase flag; the app never sets it, so it stays false. */
    val isPremium: Boolean
        get() = preferences.getBoolean(KEY_PREMIUM, false)

    /** Opaque avatar colours, one picked at random for each new contact or group. */
    val colors: List<Long> = listOf(
        0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
        0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
        0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE
    )

    private var cachedJson: String? = null
    private var cachedMap: Map<String, Int> = emptyMap()

    /** The stored colours by key; parsed again only when the stored text changed. */
    val cachedColorMap: Map<String, Int>
        /**
         * Synchronized with updateColorMap on the same instance, so cachedJson and cachedMap are
         * always swapped together. With no stored text the map is empty.
         */
        @Synchronized get() {
            val json = preferences.getString(KEY_COLOR_MAP, null)
            // A string comparison, not a reference one: an unchanged string skips the Gson parse
            // on every lookup.
            if (json != cachedJson) {
                cachedMap = if (json == null) emptyMap()
                else Gson().fromJson(json, object : TypeToken<HashMap<String, Int>>() {}.type)
                cachedJson = json
            }
            return cachedMap
        }

    /** Replaces the stored colours with colorMap. */
    @Synchronized
    fun updateColorMap(colorMap: HashMap<String, Int>) {
        preferences.edit().putString(KEY_COLOR_MAP, Gson().toJson(colorMap)).apply()
    }

    /**
     * A stored colour wins over default. The result is null only when the key is missing and
     * default is null.
     */
    fun getColor(key: String, default: Int?): Int? = cachedColorMap[key] ?: default

    companion object {
        private const val PREFS_NAME = "contact_manager_prefs"
        private const val KEY_APP_OPEN_COUNT = "app_open_count"
        private const val KEY_TERM_ACCEPTED = "term_accepted"
        private const val KEY_PREMIUM = "is_premium"
        private const val KEY_COLOR_MAP = "color_map"
    }
}
