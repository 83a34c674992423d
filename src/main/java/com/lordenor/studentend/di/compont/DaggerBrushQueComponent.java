/*
 * Connects a BrushQueActivity to a BrushQueP built from one BrushQueModules. The calls must go
 * builder(), then brushQueModules(...), then build(). The constructor runs initialize, which
 * chains module, view and model providers, then the BrushQueP provider, then the activity
 * injector. After that, Inject only hands each activity to that finished injector.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.BrushQueModules;
import com.lordenor.studentend.di.modules.BrushQueModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.BrushQueModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.brush.activity.BrushQueActivity;
import com.lordenor.studentend.ui.brush.activity.BrushQueActivity_MembersInjector;
import com.lordenor.studentend.ui.brush.contract.BrushQueC;
import com.lordenor.studentend.ui.brush.presenter.BrushQueP;
import com.lordenor.studentend.ui.brush.presenter.BrushQueP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")

public final class DaggerBrushQueComponent implements BrushQueComponent {
  /**
   * Holds the BrushQueP source for injected activities. Nothing caches its result, so each request
   * goes to the factory-created provider as is.
   */
  private Provider<BrushQueP> brushQuePProvider;

  private Provider<BrushQueC.BrushQueIView> providerIViewProvider;

  private Provider<BrushQueC.BrushQueIModel> providerIModelProvider;

  private MembersInjector<BrushQueActivity> brushQueActivityMembersInjector;

  private DaggerBrushQueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends on the ones above it. If the view or model provider were created
   * later, BrushQueP_Factory.create would receive null fields, and the activity injector would
   * then wrap a null presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The same builder-held BrushQueModules feeds both the view factory and the model factory.
    this.providerIViewProvider = BrushQueModules_ProviderIViewFactory.create(builder.brushQueModules);
    this.providerIModelProvider = BrushQueModules_ProviderIModelFactory.create(builder.brushQueModules);
    this.brushQuePProvider = BrushQueP_Factory.create(
            MembersInjectors.<BrushQueP>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.brushQueActivityMembersInjector =
        BrushQueActivity_MembersInjector.create(brushQuePProvider);
  }

  @Override
  public void Inject(BrushQueActivity activity) {
    // Injection goes through the injector made once in initialize, so repeated calls share the
    // same brushQuePProvider.
    brushQueActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BrushQueModules brushQueModules;

    private Builder() {}

    /**
     * Throws IllegalStateException whose message is the module's canonical name followed by "must
     * be set" when brushQueModules(...) was skipped.
     */
    public BrushQueComponent build() {
      if (brushQueModules == null) {
        throw new IllegalStateException(BrushQueModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrushQueComponent(this);
    }

    public Builder brushQueModules(BrushQueModules brushQueModules) {
      // Rejects null immediately through checkNotNull, which means the null check in build only
      // detects a setter that was never called.
      this.brushQueModules = Preconditions.checkNotNull(brushQueModules);
      return this;
    }
  }
}
