/*
 * Connects a CorrectFragment, rather than an activity, to a CorrectP that is built from
 * CorrectContract view and model providers, both drawn from one CorrectModules. Construction must
 * go builder(), then correctModules(...), then build(). initialize assembles the providers and the
 * fragment injector in dependency order. Inject applies that injector to each fragment it
 * receives.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CorrectModules;
import com.lordenor.studentend.di.modules.CorrectModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.CorrectModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.correct.contract.CorrectContract;
import com.lordenor.studentend.ui.correct.fragment.CorrectFragment;
import com.lordenor.studentend.ui.correct.fragment.CorrectFragment_MembersInjector;
import com.lordenor.studentend.ui.correct.presenter.CorrectP;
import com.lordenor.studentend.ui.correct.presenter.CorrectP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerCorrectComponent implements CorrectComponent {
  /**
   * Supplies the CorrectP for injected fragments. No caching wrapper is applied, so every request
   * reaches the factory's provider directly.
   */
  private Provider<CorrectP> correctPProvider;

  private Provider<CorrectContract.CorrectIView> providerIViewProvider;

  private Provider<CorrectContract.CorrectIModel> providerIModelProvider;

  private MembersInjector<CorrectFragment> correctFragmentMembersInjector;

  private DaggerCorrectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies because each field is null beforehand.
   * CorrectP_Factory needs the view and model providers, and the fragment injector needs
   * correctPProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerIViewProvider = CorrectModules_ProviderIViewFactory.create(builder.correctModules);
    this.providerIModelProvider = CorrectModules_ProviderIModelFactory.create(builder.correctModules);
    // A no-op injector is passed first, so CorrectP receives no member injection after the factory
    // creates it.
    this.correctPProvider = CorrectP_Factory.create(
            MembersInjectors.<CorrectP>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.correctFragmentMembersInjector =
        CorrectFragment_MembersInjector.create(correctPProvider);
  }

  @Override
  public void Inject(CorrectFragment fragment) {
    // Each call reuses the fragment injector built in initialize and shares correctPProvider
    // across fragments.
    correctFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CorrectModules correctModules;

    private Builder() {}

    /**
     * Throws IllegalStateException with CorrectModules' canonical name when no module was
     * supplied.
     */
    public CorrectComponent build() {
      if (correctModules == null) {
        throw new IllegalStateException(CorrectModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerCorrectComponent(this);
    }

    public Builder correctModules(CorrectModules correctModules) {
      // A null argument fails here through checkNotNull, so build only has to detect a setter that
      // was never called.
      this.correctModules = Preconditions.checkNotNull(correctModules);
      return this;
    }
  }
}
