/*
 * Serializes and parses JSON with Gson, building a new Gson instance for each call.
 */
package com.obdevex.ringsdk.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * The reified TypeToken keeps generic arguments, so a List<Foo> is written with Foo's declared
 * type, while the KClass overload passes only the raw class.
 */
inline fun <reified T> T.toJsonString(): String =
    Gson().toJson(this, object : TypeToken<T>() {}.type)

fun <T> T.toJsonString(typeToken: TypeToken<T>): String =
    Gson().toJson(this, typeToken.type)

fun <T : Any> T.toJsonString(clazz: KClass<T>): String =
    Gson().toJson(this, clazz.java)

fun Any?.toJsonString(type1: Type): String =
    Gson().toJson(this, type1)

inline fun <reified T> String.toJsonObject(): T =
    Gson().fromJson(this, object : TypeToken<T>() {}.type)

inline fun <reified T> String.toJsonArray(): List<T> =
    Gson().fromJson(this, object : TypeToken<List<T>>() {}.type)
