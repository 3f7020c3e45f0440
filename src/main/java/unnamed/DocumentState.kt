package unnamed

// State of the document open in DocumentViewModel.
sealed class DocumentState {
    object Empty : DocumentState()
    object Loading : DocumentState()
    object Ready : DocumentState()
    data class Error(val message: String, val source: String?) : DocumentState()
}

// One-shot UI events of DocumentViewModel.
sealed interface DocumentMessage
