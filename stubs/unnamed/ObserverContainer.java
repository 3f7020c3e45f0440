package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ActivityResultRegistry's LifecycleContainer: one key's lifecycle observers. */
public final class ObserverContainer {
    public final Lifecycle lifecycle;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();

    public ObserverContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    void clearObservers() {
        for (LifecycleEventObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
