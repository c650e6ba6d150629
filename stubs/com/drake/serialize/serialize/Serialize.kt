// Stand-in for Serialize (com.drake.serialize): working property delegates that persist values in MMKV as JSON.
package com.drake.serialize.serialize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private val gson = Gson()

/** The store key: the given name, or the owner class and property name. */
private fun keyOf(name: String?, thisRef: Any, property: KProperty<*>): String =
    name ?: "${thisRef.javaClass.name}.${property.name}"

private fun <T> read(kv: MMKV, key: String, type: Type, default: T): T {
    val json = kv.decodeString(key) ?: return default
    return try {
        gson.fromJson<T>(json, type) ?: default
    } catch (e: Exception) {
        default
    }
}

private fun write(kv: MMKV, key: String, value: Any?) {
    if (value == null) kv.removeValueForKey(key) else kv.encode(key, gson.toJson(value))
}

/** Reads from the store on every access and writes on every assignment. */
class SerialDelegate<T>(
    private val default: T,
    private val type: Type,
    private val name: String?,
    private val kv: MMKV
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        read(kv, keyOf(name, thisRef, property), type, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        write(kv, keyOf(name, thisRef, property), value)
    }
}

/** Reads from the store once, then keeps the value in memory; assignments write through. */
class SerialLazyDelegate<T>(
    private val default: T,
    private val type: Type,
    private val name: String?,
    private val kv: MMKV
) : ReadWriteProperty<Any, T> {
    private var loaded = false
    private var value: T = default

    constructor(default: T, clazz: Class<T>, name: String?, kv: MMKV) : this(default, clazz as Type, name, kv)

    @Synchronized
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (!loaded) {
            value = read(kv, keyOf(name, thisRef, property), type, default)
            loaded = true
        }
        return value
    }

    @Synchronized
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
        loaded = true
        write(kv, keyOf(name, thisRef, property), value)
    }
}

inline fun <reified T> serial(default: T, name: String? = null, kv: MMKV = MMKV.defaultMMKV()): ReadWriteProperty<Any, T> =
    SerialDelegate(default, object : TypeToken<T>() {}.type, name, kv)

@Suppress("UNCHECKED_CAST")
inline fun <reified T> serialLazy(default: T? = null, name: String? = null, kv: MMKV = MMKV.defaultMMKV()): ReadWriteProperty<Any, T> =
    SerialLazyDelegate(default as T, object : TypeToken<T>() {}.type, name, kv)
