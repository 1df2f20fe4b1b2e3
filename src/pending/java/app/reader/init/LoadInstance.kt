/*
 * Reads a boolean flag by passing the key to requestFlag, along with a fixed second argument of 1.
 */
package app.reader.init

import app.reader.init.data.remote.requestFlag

suspend fun loadFlag(key: String): Boolean {
    return requestFlag(key, 1)
}
