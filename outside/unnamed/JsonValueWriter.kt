/*
 * Writes values into an untyped sink, and each method casts that sink to the one type it uses, so
 * the sink given at construction must match the methods called. N and O compute a result from the
 * sink only while first is set, and give zero otherwise. a joins ids with commas in a
 * StringBuilder, using first to skip one separator; the write methods append text to the sink's
 * character buffer, and writeString adds quotes and escapes.
 */
package unnamed

open class JsonValueWriter : ko2, b72 {
    var sink: Any? = null
    var first: Boolean = false

    constructor(sink: Any?) { this.sink = sink; this.first = true }

    /**
     * A nonzero second argument sets first; zero leaves it clear.
     */
    constructor(sink: nq3, nullSeparator: Int) {
        this.sink = sink
        this.first = nullSeparator != 0
    }

    constructor()

    override suspend fun N(requested: Long, pollTimeoutMs: Long): cw3 {
        val acquired = if (this.first) {
            val limiter = this.sink as uy2
            val availableMs = if (!limiter.i) limiter.a(pollTimeoutMs).a else 0L
            cw3.d(pollTimeoutMs, availableMs)
        } else 0L
        return cw3(acquired)
    }

    override fun O(pollTimeoutMs: Int, offset: Long, available: Long): Long {
        val acquired = if (this.first) {
            val limiter = this.sink as uy2
            if (!limiter.a.b()) {
                val requested = limiter.h(available)
                val enlarged = limiter.e(requested)
                val confirmed = limiter.a.e(enlarged)
                val granted = limiter.e(confirmed)
                limiter.i(granted)
            } else 0L
        } else 0L
        return acquired
    }

    /**
     * For ids 3 then 5 on a fresh writer, the builder gets "3, 5"; calling clearFirst beforehand
     * would put a separator before the 3.
     */
    override fun a(buffer: jo2, id: Int) {
        val b = this.sink as StringBuilder
        if (this.first) {
            this.first = false
        } else {
            b.append(", ")
        }
        b.append(id)
    }

    open fun clearFirst() { first = false }
    open fun writeByte(b: Byte) { (sink as j5).p(b.toString()) }

    open fun writeChar(c: Char) {
        val w = sink as j5
        w.f(w.b, 1)
        (w.c as CharArray)[w.b++] = c
    }

    open fun writeInt(i: Int) { (sink as j5).p(i.toString()) }
    open fun writeLong(l: Long) { (sink as j5).p(l.toString()) }

    open fun writeShort(s: Short) { (sink as j5).p(s.toString()) }

    open fun writeString(s: String) {
        val w = sink as j5
        // Room for the characters and both quotes
        w.f(w.b, s.length + 2)
        val a = w.c as CharArray
        val start = w.b
        val contentStart = start + 1
        a[start] = '"'
        val length = s.length
        s.toCharArray(a, contentStart, 0, length)
        val end = length + contentStart
        // Fast path: the whole string is already copied, so if no character has a nonzero entry in
        // va3.b, only the closing quote is added; "ab" written at position 0 fills four slots and
        // leaves w.b at 4.
        for (i in contentStart until end) {
            val ch = a[i]
            val table = va3.b
            if (ch.code < table.size && table[ch.code] != 0.toByte()) {
                // Rewrite from the first character that needs escaping
                var pos = i
                // Restarts at the matching offset in s and overwrites the copied characters from
                // pos onward; a va3.b entry of zero copies the character, one uses the string in
                // va3.a, and any other value is written after a backslash.
                for (offs in i - contentStart until s.length) {
                    w.f(pos, 2)
                    val c = s[offs]
                    val escapes = va3.b
                    val escape = if (c.code < escapes.size) escapes[c.code] else 0.toByte()
                    if (escape == 0.toByte()) {
                        (w.c as CharArray)[pos] = c
                        pos++
                    } else if (escape == 1.toByte()) {
                        // Escape given as a whole string
                        val u = va3.a[c.code]!!
                        w.f(pos, u.length)
                        u.toCharArray(w.c as CharArray, pos, 0, u.length)
                        pos += u.length
                        w.b = pos
                    } else {
                        // Short escape: backslash and one character
                        val c2 = w.c as CharArray
                        c2[pos] = '\\'
                        c2[pos + 1] = escape.toInt().toChar()
                        pos += 2
                        w.b = pos
                    }
                }
                w.f(pos, 1)
                (w.c as CharArray)[pos] = '"'
                w.b = pos + 1
                return
            }
        }
        a[end] = '"'
        w.b = end + 1
    }

    open fun flush() {}
    open fun close() {}
}
