package unnamed

import android.content.Context

// How many items a session has saved: the length of its items file.
object DocumentCache {
    @JvmStatic
    fun itemCount(context: Context, sessionId: String): Int =
        FileStore.read(FileStore.fileFor(context, sessionId))?.let { Codec.decode(it).size } ?: 0

    // The count is the items file's own, which replaceItems has written already.
    @JvmStatic
    fun saveItemCount(context: Context, sessionId: String, count: Int) {
    }
}
