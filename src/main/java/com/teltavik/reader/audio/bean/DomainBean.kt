/*
 * Wraps an array of domain strings in a single data-class property.
 */
package com.teltavik.reader.audio.bean

data class DomainBean(
    val domainArray: Array<String>
)
