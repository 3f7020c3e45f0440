/*
 * Writes content to the request's file through the request's writer and syncs it to disk before
 * closing; when the file cannot be opened, it throws a storage error naming the parent directory.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class FileWriteTask(
    private val request: WriteRequest,
    private val content: Any,
) {
    suspend fun run() {
        val file = request.file
        try {
            FileOutputStream(file).use { stream ->
                request.writer.write(content, OutputStreamWrapper(stream))
                stream.fd.sync()  // flush to disk before the stream is closed
            }
        } catch (e: FileNotFoundException) {
            throw StorageErrors.fileNotFound(file.parent, e)
        }
    }
}
