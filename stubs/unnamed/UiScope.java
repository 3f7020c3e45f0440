package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The composition's coroutine scope (rememberCoroutineScope), cancelled when it leaves. */
public interface UiScope extends CoroutineScope {
}
