package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the producer lambdas of androidx.activity's viewModels(): by tag % 3, 0 gives the
 * activity's default factory, 1 its view model store and 2 its default creation extras.
 */
public final class ViewModelLambda implements Function0<Object> {
    private final CompatActivity activity;
    private final byte tag;

    public ViewModelLambda(CompatActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
