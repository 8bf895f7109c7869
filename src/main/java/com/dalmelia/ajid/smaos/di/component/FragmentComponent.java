/*
 * Declares the fragment-level injection graph, which takes app-wide bindings from AppComponent and
 * the Activity from FragmentModule, and exposes one inject method per supported fragment type.
 */
package com.dalmelia.ajid.smaos.di.component;

import com.dalmelia.ajid.smaos.di.module.FragmentModule;
import com.dalmelia.ajid.smaos.ui.bank.fragment.BankMainFragment;
import com.dalmelia.ajid.smaos.ui.home.fragment.HomeMainFragment;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = FragmentModule.class
)
public interface FragmentComponent {

    void injectHomeMainFragment(HomeMainFragment homeMainFragment);
    void injectBankMainFragment(BankMainFragment bankMainFragment);

}
