package unnamed;

/*
 * Stands in for the alignment function inside Compose's Arrangement.spacedBy (tag 2). The
 * stand-in measures nothing, so it only carries the tag.
 */
public final class AlignmentLambdas {
    public final byte tag;

    public AlignmentLambdas(byte tag) {
        this.tag = tag;
    }
}
