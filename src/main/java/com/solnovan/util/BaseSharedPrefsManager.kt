/*
 * Wraps Android SharedPreferences in static helpers that read and write typed values, string lists
 * and Gson-serialized objects, using the app's default preferences whenever no instance is passed.
 * Getters run their read inside getValue, which logs any exception and returns the caller's
 * default instead. Setters run one editor call inside apply, which commits in the background and
 * logs failures. Objects and object lists are stored as JSON strings, so getObject and
 * getArrayList only work on keys written by putObject.
 */
package com.solnovan.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solnovan.CommonsApplication

open class BaseSharedPrefsManager {

    companion object {
        @JvmOverloads
        fun getString(
            key: String,
            defaultValue: String = "",
            preferences: SharedPreferences? = null
        ): String {
            // A read that throws, such as a key holding a non-String value, is caught in getValue
            // and yields defaultValue.
            return getValue({
                (preferences ?: getDefaultPrefs(getContext())).getString(key, defaultValue) ?: defaultValue
            }, defaultValue) ?: defaultValue
        }

        fun getBoolean(
            key: String,
            defaultValue: Boolean = false,
            preferences: SharedPreferences? = null
        ): Boolean {
            return getValue({
                (preferences ?: getDefaultPrefs(getContext())).getBoolean(key, defaultValue)
            }, defaultValue) ?: defaultValue
        }

        fun getFloat(
            key: String,
            defaultValue: Float = -1f,
            preferences: SharedPreferences? = null
        ): Float {
            return getValue({
                (preferences ?: getDefaultPrefs(getContext())).getFloat(key, defaultValue)
            }, defaultValue) ?: defaultValue
        }

        /**
         * The -1 default cannot be told apart from a stored -1; check hasKey when that matters.
         */
        fun getInteger(
            key: String, defaultValue: Int = -1, preferences: SharedPreferences? = null
        ): Int {
            return getValue({
                (preferences ?: getDefaultPrefs(getContext())).getInt(key, defaultValue)
            }, defaultValue) ?: defaultValue
        }

        fun getLong(
            key: String, defaultValue: Long = -1, preferences: SharedPreferences? = null
        ): Long {
            return getValue({
                (preferences ?: getDefaultPrefs(getContext())).getLong(key, defaultValue)
            }, defaultValue) ?: defaultValue
        }

        fun <T> getArrayList(
            key: String, objClass: Class<T>, preferences: SharedPreferences? = null
        ): ArrayList<T>? {
            // A missing key returns null before Gson runs. Malformed JSON or a mismatched shape
            // throws inside fromJson, is printed, and also yields null.
            if (!hasKey(key, preferences)) return null
            try {
                val json = getString(key, "", preferences)
                val gson = getGson()
                // T is erased at runtime, so the list type is built from objClass. Passing Foo
                // gives ArrayList<Foo>, so elements deserialize as Foo rather than as generic
                // maps.
                val type = TypeToken.getParameterized(ArrayList::class.java, objClass).getType()
                return gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun <T> getObject(
            key: String, objClass: Class<T>, preferences: SharedPreferences? = null
        ): T? {
            if (!hasKey(key, preferences)) return null
            try {
                val json = getString(key, "", preferences)
                val gson = getGson()
                return gson.fromJson(json, objClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Returns a named file separate from the default preferences; pass it as the preferences
         * argument to the other helpers to use it.
         */
        fun getPrivatePrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(PRIVATE_PREFS_KEY, Context.MODE_PRIVATE)
        }

        fun getStringList(key: String, preferences: SharedPreferences? = null): List<String> {
            // Copying into a new ArrayList gives the caller a list it can change without touching
            // the set returned by SharedPreferences. Order follows that set, not the order
            // originally written.
            return ArrayList(getValue({
                (preferences ?: getDefaultPrefs(getContext())).getStringSet(key, HashSet<String>())
            }, HashSet<String>()) ?: HashSet())
        }

        /**
         * @return True if SharedPreferences has given key.
         */
        fun hasKey(key: String, preferences: SharedPreferences? = null): Boolean {
            // Any exception while resolving preferences or checking the key is logged and reported
            // as absent.
            return try {
                (preferences ?: getDefaultPrefs(getContext())).contains(key)
            } catch (t: Exception) {
                Log.e(TAG, throwable = t)
                false
            }
        }

        /**
         * Put boolean value to SharedPrefs
         */
        fun putBoolean(key: String, value: Boolean, preferences: SharedPreferences? = null) {
            apply({ e -> e.putBoolean(key, value) }, preferences)
        }

        /**
         * Put float value to SharedPrefs
         */
        fun putFloat(key: String, value: Float, preferences: SharedPreferences? = null) {
            apply({ e -> e.putFloat(key, value) }, preferences)
        }

        /**
         * Put Integer value to SharedPrefs
         */
        fun putInteger(key: String, value: Int, preferences: SharedPreferences? = null) {
            apply({ e -> e.putInt(key, value) }, preferences)
        }

        /**
         * Put "Long" value to SharedPrefs
         */
        fun putLong(key: String, value: Long, preferences: SharedPreferences? = null) {
            apply({ e -> e.putLong(key, value) }, preferences)
        }

        /**
         * Put "Object" to SharedPrefs
         */
        fun <T> putObject(key: String, storeObject: T?, preferences: SharedPreferences? = null) {
            // A null object passes null to putString, which Android treats as removing the key.
            apply({ e -> e.putString(key, storeObject?.let { getGson().toJson(it) }) }, preferences)
        }

        /**
         * Put "String" value in SharedPrefs
         */
        fun putString(key: String, value: String?, preferences: SharedPreferences? = null) {
            apply({ e -> e.putString(key, value) }, preferences)
        }

        fun putStringList(key: String, value: List<String>, preferences: SharedPreferences? = null) {
            // Stored as a set, so duplicates collapse: ["a", "b", "a"] is written as {a, b}.
            apply({ e -> e.putStringSet(key, LinkedHashSet(value)) }, preferences)
        }

        /**
         * Remove key/value pair
         */
        fun removeKey(key: String?, preferences: SharedPreferences? = null) {
            val prefs = preferences ?: getDefaultPrefs(getContext())
            // A null or absent key opens no editor. Unlike the put helpers, exceptions here are
            // not caught.
            if (key != null && prefs.contains(key))
                prefs.edit()
                    .remove(key)
                    .apply()
        }

        /**
         * Remove key/value pairs with given keys
         */
        fun removeKeys(vararg keys: String) {
            for (key in keys)
                // Passes no preferences, so this only clears the default file, with one separate
                // edit per key.
                removeKey(key)
        }

        internal fun getContext(): Context {
            return CommonsApplication.context
        }

        internal fun getDefaultPrefs(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        internal fun getGson(): Gson {
            // Each call builds a fresh Gson with default settings, so reads and writes share no
            // custom adapters.
            return Gson()
        }

        private val TAG = BaseSharedPrefsManager::class.java.name

        private const val PRIVATE_PREFS_KEY = "PrivatePrefs"

        /**
         * The lambdas in this file ignore their argument and capture their own preferences. The
         * catch is what turns read failures into defaultValue.
         */
        private fun <T> getValue(
            function: (SharedPreferences?) -> T, defaultValue: T,
            preferences: SharedPreferences? = null
        ): T? {
            return try {
                function.invoke(preferences)
            } catch (t: Exception) {
                Log.e(TAG, throwable = t)
                defaultValue
            }
        }

        private fun apply(function: (SharedPreferences.Editor) -> Unit, preferences: SharedPreferences?) {
            try {
                val editor = (preferences ?: getDefaultPrefs(getContext()))
                    .edit()
                function.invoke(editor)
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a later get sees the new value right away.
                editor.apply()
            } catch (t: Exception) {
                Log.e(TAG, throwable = t)
            }
        }

    }
}
