/*
 * Provides two string splitters. One splits on any of several delimiters, trims each piece and
 * drops the blank ones. The other splits a character sequence into one string per Unicode code
 * point, and falls back to an empty-string split if that walk throws.
 */
package app.bridge.core.util

/**
 * 按分隔符拆分字符串，去除各段两边的空格并过滤掉空白段；另提供按码点拆分
 * */
object SplitUtils {
    /**
     * @param value 待分隔的字符串
     * @param delimiters 用于分隔字符串的分隔符
     * @param limit 分隔的目标大小
     * @return <code>Array<String></code>
     *
     */
    fun splitFiltered(
        value: String, delimiters: Array<String>, limit: Int = 0
    ): Array<String> =
        value.split(*delimiters, limit = limit).map { it.trim() }.filter { it.isNotBlank() }
            .toTypedArray()

    /**
     * 按照字符进行拆分，替代<code>String.split("")</code>
     *
     * @param value 待分隔的字符串
     * @return <code>Array<String></code>
     */
    fun splitByCodePoint(value: CharSequence): Array<String> = try {
        // Counting code points instead of chars keeps surrogate pairs together: 'a😀' has length 3
        // but two code points, giving ['a', '😀'].
        val codePointCount = Character.codePointCount(value, 0, value.length)
        val result = Array(codePointCount) {""}
        var index = 0
        var i = 0
        while (i < codePointCount) {
            val offsetByCodePoints =
                Character.offsetByCodePoints(value, index, 1)
            result[i] = value.subSequence(index, offsetByCodePoints).toString()
            index = offsetByCodePoints
            i++
        }
        result
    } catch (e: Exception) {
        // 出错时退回按空串拆分
        value.split("").toTypedArray()
    }
}
