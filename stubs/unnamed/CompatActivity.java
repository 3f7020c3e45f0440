package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Stand-in for AndroidX's ComponentActivity/AppCompatActivity (activity and appcompat are not
 * served): an Activity that owns a real LifecycleRegistry moved by its callbacks, a view model
 * store with a factory that calls each view model's (Application) constructor, the saved-state
 * registry, context listeners, the activity-result registry and the back dispatcher.
 */
public class CompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger requestCodeCounter = new AtomicInteger();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final List<CompatContextListener> contextListeners = new ArrayList<>();
    private final BackDispatcher backDispatcher = new BackDispatcher();
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            try {
                // Only an (Application) constructor is tried, unlike AndroidX's default
                // saved-state factory, which also accepts no-argument and SavedStateHandle
                // constructors; any other view model throws here.
                return JvmClassMappingKt.getJavaClass(modelClass).getConstructor(Application.class).newInstance(getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };

    /** Holds the saved-state registry (SavedStateRegistryController's role). */
    public static final class SavedStateController {
        public final StateRegistry registry = new StateRegistry();
    }

    /** The back dispatcher: the newest callback whose owner is at least STARTED handles back. */
    public static final class BackDispatcher {
        private final List<LifecycleOwner> owners = new ArrayList<>();
        private final List<Function1<Object, ?>> handlers = new ArrayList<>();

        /**
         * Callbacks have no enabled flag and are never removed, unlike OnBackPressedDispatcher; a
         * handler stays registered and is skipped only while its owner is below STARTED.
         */
        void add(LifecycleOwner owner, Function1<Object, ?> onBack) {
            owners.add(owner);
            handlers.add(onBack);
        }

        boolean dispatch() {
            for (int i = handlers.size() - 1; i >= 0; i--) {
                if (owners.get(i).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // The handler receives the dispatcher as its argument, where AndroidX passes
                    // the OnBackPressedCallback.
                    handlers.get(i).invoke(this);
                    return true;
                }
            }
            return false;
        }
    }

    public void addContextListener(CompatContextListener listener) {
        contextListeners.add(listener);
    }

    public BackDispatcher backDispatcher() {
        return backDispatcher;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (CompatContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike ComponentActivity, the lifecycle is not marked CREATED before saving.
        savedStateController.registry.save(outState);
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!resultRegistry.dispatchResult(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
