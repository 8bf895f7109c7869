/*
 * Dagger members injector for BaseFragment. It first runs the SimpleFragment injector so the
 * parent's members are set, then writes the presenter from the provider into the protected field,
 * which it can reach because both classes share a package. A null instance throws
 * NullPointerException. The static create method only wraps the constructor.
 */
package com.dalmelia.ajid.smaos.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector<T extends Presenter> implements MembersInjector<BaseFragment<T>> {
    private final MembersInjector<SimpleFragment> superInjector;
    private final Provider<T> provider;

    public FragmentMembersInjector(MembersInjector<SimpleFragment> superInjector, Provider<T> provider){
        this.superInjector = superInjector;
        this.provider = provider;
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.superInjector.injectMembers(instance);
            instance.presenter = provider.get();
        }
    }

    public static <T extends Presenter> MembersInjector<BaseFragment<T>> create(MembersInjector<SimpleFragment> superInjector, Provider<T> provider) {
        return new FragmentMembersInjector<T>(superInjector,provider);
    }

}
