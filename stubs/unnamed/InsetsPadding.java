package unnamed;

/** Stand-in for Compose's PaddingValues interface (a Scaffold's inner padding), in dp. */
public interface InsetsPadding {
    float calculateLeftPadding(LayoutDirection layoutDirection);

    float calculateRightPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();

    float calculateBottomPadding();
}
