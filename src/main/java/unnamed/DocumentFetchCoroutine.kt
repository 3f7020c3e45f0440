/*
 * Downloads a document's zip export and parses it into content refs, making at most three
 * attempts. invoke loops with a growing delay while fetchOnce returns null to ask for another try,
 * and the latest retry reason is kept in a shared ErrorHolder for the final failure. fail sorts
 * non-success status codes into retry or failure.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.Response

class DocumentFetchCoroutine(
    private val docId: String,
    private val repository: DocumentRepository
) {
    private class ErrorHolder(
        @JvmField
        var error: Exception? = null
    )

    suspend operator fun invoke(): Result<List<ContentRef>> {
        var retried = 0
        val lastError = ErrorHolder()
        val request = Request.Builder()
            .url("https://docs.google.com/document/d/$docId/export?format=zip")
            .build()

        while (retried < 3) {
            if (retried > 0) {
                // Backoff grows linearly: no wait before attempt 0, 1000 ms before attempt 1, 2000
                // ms before attempt 2.
                delay(retried * 1000L)
            }

            val result = fetchOnce(
                request = request,
                errorHolder = lastError,
                retries = retried
            )
            if (result != null) {
                return result
            } else {
                retried++
            }
        }
        /**
         * Reached only after three retry requests; with no network, for instance, each attempt
         * stores the no-internet error, which is then returned.
         */
        return Result.failure(lastError.error ?: Exception("Unknown fetch error"))
    }

    // Returns null when another attempt should be made.
    private suspend fun fetchOnce(
        request: Request,
        errorHolder: ErrorHolder,
        retries: Int
    ): Result<List<ContentRef>>? {
        val connectivityManager = repository.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.getActiveNetwork()
        val networkCapabilities = if (activeNetwork != null) {
            connectivityManager.getNetworkCapabilities(activeNetwork)
        } else {
            null
        }

        val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!hasInternet) {
            errorHolder.error = Exception("No internet connection.")
            return null
        }

        try {
            val response = repository.httpClient.newCall(request).execute()

            response.use {
                if (response.isSuccessful) {
                    val source = response.body!!.source()
                    // Peek at the start of the body: a sign-in page comes back as HTML instead of a zip.
                    source.request(2000L)
                    // The snapshot copies up to 2000 buffered bytes without consuming them, so the
                    // zip parser still reads from the start; minOf covers bodies shorter than 2000
                    // bytes.
                    val htmlPrefix = source.buffer.snapshot(minOf(2000L, source.buffer.size).toInt()).utf8()
                    if (htmlPrefix.trimStart().startsWith("<!DOCTYPE html", ignoreCase = true) && htmlPrefix.contains("accounts.google.com")) {
                        return Result.failure(Exception("Document is private or inaccessible. Make sure link sharing is enabled."))
                    } else {
                        return Result.success(repository.parseDocumentZip(source.inputStream(), docId))
                    }
                } else {
                    return fail(response, errorHolder, retries)
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation stops the loop instead of being stored and
            // retried.
            throw exception
        } catch (exception: Exception) {
            errorHolder.error = exception
            // Attempt index 2 is the last one, so the exception is logged and returned rather than
            // retried.
            if (retries == 2) {
                AnalyticsLogger.recordException(exception, "DocumentRepository.fetchGoogleDocHtml")
                return Result.failure(exception)
            }
            return null
        }
    }

    private fun fail(response: Response, errorHolder: ErrorHolder, retries: Int): Result<List<ContentRef>>? {
        val code = response.code
        val shouldRetry = code == 429 || code in 500..599
        // Only 429 and 5xx are retried, and only before the last attempt: a 503 on attempt 1
        // retries, while a 503 on attempt 2 or a 404 on any attempt fails at once.
        return if (shouldRetry && retries < 2) {
            errorHolder.error = Exception("HTTP ${response.code}")
            null
        } else {
            Result.failure(Exception("HTTP Error: ${response.code}"))
        }
    }
}
