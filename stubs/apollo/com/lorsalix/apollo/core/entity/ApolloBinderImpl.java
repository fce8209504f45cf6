/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** Holds the live subscriptions of one bound object. */
public class ApolloBinderImpl implements ApolloBinder {
    private final Object bindObject;
    private final List<Disposable> disposables = new ArrayList<>();
    private boolean unbound;

    public ApolloBinderImpl(Object bindObject) {
        this.bindObject = bindObject;
    }

    public synchronized void add(Disposable disposable) {
        if (unbound) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
    }

    @Override
    public synchronized void unbind() {
        unbound = true;
        for (Disposable d : disposables) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
    }
}
