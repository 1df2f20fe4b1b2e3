/*
 * Holds a mutable integer id and name, and is Java-serializable.
 */
package com.teltavik.reader.home.bean

import java.io.Serializable

data class BookStoreTag(var id: Int, var name: String) : Serializable
