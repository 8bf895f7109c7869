/*
 * Dagger members injector for BaseActivity. It first runs the SimpleActivity injector so the
 * parent's members are set, then writes the presenter from the provider into the protected field,
 * which it can reach because both classes share a package. A null instance throws
 * NullPointerException. The static create method only wraps the constructor.
 */
package com.dalmelia.ajid.smaos.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
    private final MembersInjector<SimpleActivity> superInjector;
    private final Provider<T> provider;

    public ActivityMembersInjector(MembersInjector<SimpleActivity> superInjector, Provider<T> provider){
        this.superInjector = superInjector;
        this.provider = provider;
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.superInjector.injectMembers(instance);
            instance.presenter = provider.get();
        }
    }

    public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(MembersInjector<SimpleActivity> superInjector, Provider<T> provider) {
        return new ActivityMembersInjector<T>(superInjector,provider);
    }

}
