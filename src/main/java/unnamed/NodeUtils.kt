package unnamed

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

object NodeUtils {
    // Plain text of a block element, counted the way DocumentViewModel.splitHtml counts it: each
    // text node's text, and "\n" for each <br>.
    @JvmStatic
    fun text(element: Element): String {
        val out = StringBuilder()
        NodeTraversor.traverse(NodeVisitor { node, _ ->
            if (node is TextNode) out.append(node.text())
            else if (node is Element && node.tagName() == "br") out.append('\n')
        }, element)
        return out.toString()
    }
}
