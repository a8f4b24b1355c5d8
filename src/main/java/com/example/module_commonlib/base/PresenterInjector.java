/*
 * Dagger MembersInjector that sets a BaseMvpActivity's presenter field to provider.get() on each
 * injection; create wraps a provider, and setPresenter writes the protected field directly from
 * this package. BaseMvpActivity.onCreate later overwrites that field with createPresenter's
 * result.
 */
package com.example.module_commonlib.base;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterInjector<T extends MvpPresenter> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> provider;

  public PresenterInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<BaseMvpActivity<T>> create(Provider<T> provider) {
    return new PresenterInjector<T>(provider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectActivity(instance);
  }

  public void injectActivity(BaseMvpActivity<T> activity) {
    setPresenter(activity, provider.get());
  }

  public static <T extends MvpPresenter> void setPresenter(BaseMvpActivity<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
