package unnamed;

import android.app.Application;
import androidx.lifecycle.ViewModel;

/**
 * Stand-in for AndroidX's AndroidViewModel (Android-only, not in the served desktop jars): a
 * ViewModel that keeps the Application it was made with.
 */
public class ApplicationViewModel extends ViewModel {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
