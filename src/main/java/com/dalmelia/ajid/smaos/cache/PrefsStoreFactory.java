/*
 * Enum-singleton Dagger factory for PrefsStore. Each get builds a new store; nothing is cached.
 */
package com.dalmelia.ajid.smaos.cache;

import dagger.internal.Factory;

public enum PrefsStoreFactory implements Factory<PrefsStore> {
    INSTANCE;

    @Override
    public PrefsStore get() {
        return createStore();
    }

    public PrefsStore createStore() {
        return new PrefsStore();
    }

    public static Factory<PrefsStore> create() {
        return INSTANCE;
    }
}
