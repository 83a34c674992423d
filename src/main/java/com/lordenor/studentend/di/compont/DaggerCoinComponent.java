/*
 * Connects a CoinActivity to a CoinP that is built from CoinContract view and model providers,
 * both taken from one CoinModules. The Builder must get the module before build, and build throws
 * if it is missing. initialize links the providers and the activity injector in dependency order.
 * Inject then runs that injector for each activity.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CoinModules;
import com.lordenor.studentend.di.modules.CoinModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.CoinModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.my.activity.CoinActivity;
import com.lordenor.studentend.ui.my.activity.CoinActivity_MembersInjector;
import com.lordenor.studentend.ui.my.contract.CoinContract;
import com.lordenor.studentend.ui.my.presenter.CoinP;
import com.lordenor.studentend.ui.my.presenter.CoinP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerCoinComponent implements CoinComponent {
  /**
   * Source of the CoinP passed to activities. It is not cached here, so each request goes to the
   * factory's provider.
   */
  private Provider<CoinP> coinPProvider;

  private Provider<CoinContract.CoinIView> providerIViewProvider;

  private Provider<CoinContract.CoinIModel> providerIModelProvider;

  private MembersInjector<CoinActivity> coinActivityMembersInjector;

  private DaggerCoinComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are null until assigned, so the view and model providers are built before CoinP_Factory
   * takes them, and coinPProvider is built before the injector wraps it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerIViewProvider = CoinModules_ProviderIViewFactory.create(builder.coinModules);
    this.providerIModelProvider = CoinModules_ProviderIModelFactory.create(builder.coinModules);
    this.coinPProvider = CoinP_Factory.create(
            MembersInjectors.<CoinP>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    // The injector is built from coinPProvider and is applied later by Inject.
    this.coinActivityMembersInjector =
        CoinActivity_MembersInjector.create(coinPProvider);
  }

  @Override
  public void Inject(CoinActivity activity) {
    // Delegates to the single injector from initialize, so all activities share coinPProvider.
    coinActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CoinModules coinModules;

    private Builder() {}

    /**
     * Throws IllegalStateException naming CoinModules if coinModules(...) was never called.
     */
    public CoinComponent build() {
      if (coinModules == null) {
        throw new IllegalStateException(CoinModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoinComponent(this);
    }

    public Builder coinModules(CoinModules coinModules) {
      // checkNotNull rejects null right away, so the stored module is either unset or non-null.
      this.coinModules = Preconditions.checkNotNull(coinModules);
      return this;
    }
  }
}
