/*
 * Callback pair: implementers must supply onState, while onEvent defaults to doing nothing.
 */
package unnamed;

public interface AnimationCallback {
    public void onState(
            Copyable baseInsetsAnimation, int i);

    public default void onEvent(
            Copyable baseInsetsAnimation, int i) {}
}
