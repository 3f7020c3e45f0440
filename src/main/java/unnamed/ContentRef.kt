package unnamed

// One parsed document item. DocumentRepository makes them, DocumentViewModel shows them and
// RunSegmentsCoroutine kind 5 splits them into segments; Java reads the fields directly.
sealed interface ContentRef

// A text block: its plain text and its inner HTML with the class styles inlined.
data class TextRef(@JvmField val text: String, @JvmField val html: String) : ContentRef

// An image, as its path under filesDir: docs/<docId>/images/<name>.
data class ImageRef(@JvmField val fileName: String) : ContentRef
