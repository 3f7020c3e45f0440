/*
 * Converts a session's item list to and from the JSON array stored in its items file, and builds a
 * short preview from it. toJson writes one object per item in list order and decode reads them
 * back in that same order. snippetOf skips image items and uses only the texts.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

// The JSON of a session's items file: [{"type":"text","text":..,"html":..} | {"type":"image","fileName":..}].
object Codec {
    /**
     * The maximum preview length in characters. A longer joined text is cut after 200 characters.
     */
    private const val SNIPPET_LENGTH = 200

    // Parses the items JSON.
    @JvmStatic
    fun decode(json: String): List<ContentRef> {
        val array = JSONArray(json)
        return List(array.length()) { i ->
            val item = array.getJSONObject(i)
            // Only the type "image" is read as an image. Any other type value is read as a text
            // item. A missing key makes getString throw a JSONException, which aborts the whole
            // decode.
            if (item.getString("type") == "image") ImageRef(item.getString("fileName"))
            else TextRef(item.getString("text"), item.getString("html"))
        }
    }

    @JvmStatic
    fun toJson(items: List<ContentRef>): String {
        val array = JSONArray()
        for (item in items) {
            // The when covers both ContentRef kinds because the interface is sealed, so each item
            // becomes exactly one JSON object.
            array.put(when (item) {
                is TextRef -> JSONObject().put("type", "text").put("text", item.text).put("html", item.html)
                is ImageRef -> JSONObject().put("type", "image").put("fileName", item.fileName)
            })
        }
        return array.toString()
    }

    // A short plain-text preview: the first texts, joined by spaces.
    @JvmStatic
    fun snippetOf(items: List<ContentRef>): String =
        items.filterIsInstance<TextRef>().joinToString(" ") { it.text.trim() }.trim().take(SNIPPET_LENGTH)
}
