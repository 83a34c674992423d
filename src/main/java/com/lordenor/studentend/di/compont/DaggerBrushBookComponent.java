/*
 * Connects a BrushBookActivity to a BrushBookP. The Builder holds one BrushBookModules, and
 * initialize turns that module into view and model providers. It passes both to BrushBookP_Factory
 * and wraps the resulting provider in a members injector, which Inject applies to each activity it
 * receives. The constructor is private, so an instance can only come from builder(), then
 * brushBookModules(...), then build().
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.BrushBookModules;
import com.lordenor.studentend.di.modules.BrushBookModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.BrushBookModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.brush.activity.BrushBookActivity;
import com.lordenor.studentend.ui.brush.activity.BrushBookActivity_MembersInjector;
import com.lordenor.studentend.ui.brush.contract.BrushBookC;
import com.lordenor.studentend.ui.brush.presenter.BrushBookP;
import com.lordenor.studentend.ui.brush.presenter.BrushBookP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBrushBookComponent implements BrushBookComponent {
  // Supplies the BrushBookP that each injected activity receives. No caching wrapper is placed
  // around it, so every request goes directly to the provider that BrushBookP_Factory.create
  // returned.
  private Provider<BrushBookP> brushBookPProvider;

  private Provider<BrushBookC.BrushBookIView> providerIViewProvider;

  private Provider<BrushBookC.BrushBookIModel> providerIModelProvider;

  private MembersInjector<BrushBookActivity> brushBookActivityMembersInjector;

  private DaggerBrushBookComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view factory and the model factory both read the same BrushBookModules object held by
    // the builder.
    this.providerIViewProvider = BrushBookModules_ProviderIViewFactory.create(builder.brushBookModules);

    this.providerIModelProvider = BrushBookModules_ProviderIModelFactory.create(builder.brushBookModules);

    this.brushBookPProvider =
        BrushBookP_Factory.create(
            MembersInjectors.<BrushBookP>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.brushBookActivityMembersInjector =
        BrushBookActivity_MembersInjector.create(brushBookPProvider);
  }

  @Override
  public void Inject(BrushBookActivity activity) {
    // Every call reuses the single injector built in initialize. The activity passed in receives
    // whatever brushBookPProvider yields.
    brushBookActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BrushBookModules brushBookModules;

    private Builder() {}

    /**
     * Throws IllegalStateException naming BrushBookModules if the setter was never called. A null
     * module cannot reach this point, because the setter rejects null.
     */
    public BrushBookComponent build() {
      if (brushBookModules == null) {
        throw new IllegalStateException(BrushBookModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrushBookComponent(this);
    }

    public Builder brushBookModules(BrushBookModules brushBookModules) {
      // checkNotNull throws here on a null argument, so the error appears at the caller's line
      // rather than later in build.
      this.brushBookModules = Preconditions.checkNotNull(brushBookModules);
      return this;
    }
  }
}
