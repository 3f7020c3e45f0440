/*
 * Interface declaring what a task host must provide: status checks, reset, label, count, spans,
 * style, attachment and selection binding.
 */
package unnamed;

import java.util.Set;

public interface TaskHost {

    Set getPendingKeys();

    String getTag();

    boolean isActive();

    boolean isEnabled();

    boolean isReady();

    void reset();

    void setLabel(String label);

    int getCount();

    Span[] getSpans();

    void applyStyle(Style style);

    void attach(Attachment attachment);

    void bindSelection(Selection selection, Set keys);
}
