/*
 * Downloads a Google Doc's zip export with up to three attempts, and saves built document content
 * to a local database. Each attempt first checks for an internet-capable network. Attempts after
 * the first wait one and then two seconds. Only 429 or 5xx responses and thrown exceptions lead to
 * a retry. A successful body goes to parseHtml unless it looks like a sign-in page.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dormemex.tapcopy.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DocumentRepository.fetchGoogleDocHtml(docId: String): Result<org.jsoup.nodes.Document> {
    val req = okhttp3.Request.Builder().url("https://docs.google.com/document/d/$docId/export?format=zip").build()
    var e: Exception? = null
    // attempt runs 0, 1, 2; with no network the attempt only records the no-internet error, so
    // three offline checks end at the final return.
    repeat(3) {
            attempt ->
        if (attempt > 0) { delay((1000L * attempt)) }
        val con = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = con.activeNetwork?.let {
            con.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
        if (!connected) {
            e = Exception(context.getString(R.string.error_no_internet))
            return@repeat
        }
        try {
            client.newCall(req).execute().use { response ->
                if (response.isSuccessful) {
                    val source = response.body.source()
                    // Look at the start of the body without consuming it, to detect a sign-in page.
                    source.request(2000L)
                    // The snapshot covers at most the 2000 bytes already buffered, so a shorter
                    // body is still checked, and the stream stays unread for parseHtml.
                    val text = source.buffer.snapshot(minOf(2000L, source.buffer.size).toInt()).utf8()
                    if (text.trimStart().startsWith("<!DOCTYPE html", ignoreCase = true) && text.contains("accounts.google.com")) {
                        return Result.failure(Exception(context.getString(R.string.error_doc_private)))
                    }
                    return Result.success(parseHtml(source.inputStream(), docId))
                }
                val err = context.getString(R.string.error_http, response.code)
                // For example, a 404 fails at once, while a 503 is stored and retried on attempts
                // 0 and 1 and returned on attempt 2.
                if (!(response.code == 429 || response.code in 500..599) || attempt >= 2) {
                    return Result.failure(Exception(err))
                }
                e = Exception(err)
            }
        } catch (err: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of counting as a
            // failed attempt.
            throw err
        } catch (err: Exception) {
            e = err
            if (attempt == 2) {
                Analytics.logError(err, "DocumentRepository.fetchGoogleDocHtml")
                return Result.failure(err)
            }
        }
    }
    // Reached only when no attempt returned, so e holds the last recorded error.
    return Result.failure(e ?: Exception(context.getString(R.string.error_network_title)))
}

/**
 * Builds the content off the main thread and stores it together with the
 * comma-joined [sections] and the current time.
 */
suspend fun SavedDocumentRepository.saveDocument(docId: String, sections: List<String>, title: String, count: Int, options: ContentOptions) {
    val content = withContext(Dispatchers.IO) { buildContent(count, docId, options) }
    dao.insert(SavedDocumentEntity(docId, sections.joinToString(","), title, content, System.currentTimeMillis()))
}
