/*
 * Component factory chosen by kind: kind 0 builds a RemoteConfigInstance from the container, and
 * any other kind delegates to RemoteConfigRegistrar.a with the same qualifier.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class RemoteConfigComponent implements ComponentRegistrar {
    public final byte kind;
    public final Qualifier executorQualifier;

    public RemoteConfigComponent(Qualifier q, byte kind) {
        this.kind = kind;
        this.executorQualifier = q;
    }

    @Override
    public final Object create(ComponentContainer container) {
        byte kind = this.kind;
        Qualifier q = this.executorQualifier;
        switch (kind) {
            case 0:
                // Pulls the Context, the AppContext id, a provider qualified by Alignment, the
                // ConfigListener set and the Executor registered under executorQualifier from the
                // container.
                return new RemoteConfigInstance((Context) container.get(Context.class), ((AppContext) container.get(AppContext.class)).getId(),
                        container.getProvider(Qualifier.of(Alignment.class)), container.getSet(ConfigListener.class), (Executor) container.getInstance(q));
            default:
                return RemoteConfigRegistrar.a(q, container);
            }
    }
}
