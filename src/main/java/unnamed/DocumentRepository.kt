/*
 * Fetches documents and turns their zip export into a flat list of text and image refs.
 * fetchDocument moves the download onto the IO dispatcher, and the fetch hands the body to
 * parseDocumentZip, which saves images under the app's files directory, keeps the HTML, gathers
 * class rules from its style blocks and inlines them into a copy of each text element.
 */
package unnamed

import android.app.Application
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class DocumentRepository(
    val application: Application
) {
    @JvmField
    val httpClient: OkHttpClient

    init {
        this.httpClient = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        @JvmField
        val documentUrlPattern: Pattern = Pattern.compile("/document/(?:[^/]+/)*d/(?:e/)?([a-zA-Z0-9_-]{25,})(?:[/?#]|$)")

        // The page title; group 1 is its raw HTML (RunSegmentsCoroutine kind 4 reads it).
        @JvmField
        val titleRegex = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
    }

    // The document's title, read from its mobilebasic page by RunSegmentsCoroutine kind 4; null if unreadable.
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTitle(docId: String): String? =
        withContext(Dispatchers.IO, RunSegmentsCoroutine(docId, this, null, 4) as suspend CoroutineScope.() -> String?)

    suspend fun fetchDocument(docId: String): Result<List<ContentRef>> =
        withContext(Dispatchers.IO) {
            DocumentFetchCoroutine(
                docId = docId,
                repository = this@DocumentRepository
            )()
        }

    suspend fun parseDocumentZip(stream: InputStream, docId: String): List<ContentRef> {
        val docsDir = File(application.filesDir, "docs/$docId/images")
        docsDir.mkdirs()

        var htmlContent: String? = null
        ZipInputStream(stream).use { zipStream ->
            while (true) {
                val entry = zipStream.getNextEntry() ?: break
                // Checked per entry so a cancelled caller stops between entries instead of
                // unpacking the whole archive.
                currentCoroutineContext().ensureActive()
                val entryName = entry.getName()
                if (entryName.endsWith(".html")) {
                    val charset = Charset.forName("UTF-8")
                    // If the zip holds more than one .html entry, the last one read wins.
                    htmlContent = String(zipStream.readBytes(), charset)
                } else if (entryName.startsWith("images/") && !entry.isDirectory()) {
                    // Only the last path segment is kept, so images with the same name in
                    // different subfolders overwrite one another.
                    val fileName = entryName.substringAfterLast('/')
                    val outFile = File(docsDir, fileName)
                    val fos = FileOutputStream(outFile)
                    try {
                        zipStream.copyTo(fos)
                    } finally {
                        fos.close()
                    }
                }
            }
        }

        // No HTML entry means no refs, though any images are already written to disk.
        val html = htmlContent ?: return emptyList()

        val doc = Jsoup.parse(html)
        val styleContent = doc.select("style").joinToString("\n") { it.data() }
        // Matches only rules with a single class selector, such as
        // .c3{color:#000;font-weight:700}, which yields class c3 with two declarations.
        val CSS_RULE_RE = Regex("\\.([a-zA-Z0-9_-]+)\\s*\\{([^}]*)\\}")
        val styleMap = LinkedHashMap<String, LinkedHashMap<String, String>>()

        for (matchResult in CSS_RULE_RE.findAll(styleContent)) {
            val className = matchResult.groupValues[1]
            val declarations = matchResult.groupValues[2]

            val parsedDecls = ArrayList<Pair<String, String>>()
            for (decl in declarations.split(";")) {
                val parts = decl.split(":", limit = 2)
                if (parts.size == 2) {
                    parsedDecls.add(Pair(parts[0].trim(), parts[1].trim()))
                }
            }

            val existingMap = styleMap.get(className) ?: run {
                val newMap = LinkedHashMap<String, String>()
                styleMap.put(className, newMap)
                newMap
            }
            // A class seen in several rules merges them, with later values replacing earlier ones
            // for the same property.
            existingMap.putAll(parsedDecls)
        }

        val refs = ArrayList<ContentRef>()
        // Selects text blocks anywhere in the body plus images that are direct children of the
        // body; an image nested in a block is picked up below instead.
        for (element in doc.body().select("p, h1, h2, h3, h4, h5, h6, li, > img")) {
            if (element.tagName() == "img") {
                val srcStr = element.attr("src").substringAfterLast('/')
                if (srcStr.length > 0) {
                    refs.add(ImageRef("docs/$docId/images/$srcStr"))
                }
            } else if (!element.hasAttr("title")) {
                val textContent = NodeUtils.text(element)
                if (textContent.length > 0) {
                    // Styles are inlined into a clone so the parsed document stays unchanged.
                    val clonedElement = element.clone()
                    inlineStyles(clonedElement, styleMap)
                    refs.add(TextRef(textContent, clonedElement.html()))
                }
                // Images inside a block follow its text ref, keeping reading order.
                for (imgElement in element.select("img")) {
                    val srcStr = imgElement.attr("src").substringAfterLast('/')
                    if (srcStr.length > 0) {
                        refs.add(ImageRef("docs/$docId/images/$srcStr"))
                    }
                }
            }
        }
        return refs
    }

    // Applies class rules and existing inline styles to every descendant of the element.
    private fun inlineStyles(element: Element, styleMap: LinkedHashMap<String, LinkedHashMap<String, String>>) {
        for (child in element.children()) {
            // Class rules go in first and the element's own style attribute overrides them: class
            // c1 {color:red} with style color:blue gives color:blue.
            val decls = LinkedHashMap<String, String>()

            for (cls in child.classNames()) {
                styleMap.get(cls)?.let { rules ->
                    decls.putAll(rules)
                }
            }

            val inlineStyle = child.attr("style")
            for (decl in inlineStyle.split(";")) {
                val parts = decl.split(":", limit = 2)
                if (parts.size == 2) {
                    decls.put(parts[0].trim(), parts[1].trim())
                }
            }

            val mergedStyle = decls.entries.joinToString(";") { "${it.key}:${it.value}" }
            // Elements with no matching rules and no style keep their markup untouched.
            if (mergedStyle.length > 0) {
                child.attr("style", mergedStyle)
            }

            inlineStyles(child, styleMap)
        }
    }
}
