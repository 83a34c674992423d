/*
 * Assembles injection for the history-class activity. Given a HistoryClassModules instance on its
 * Builder, the component creates view and model providers from that module. It combines them in
 * the ClassP factory and wraps the resulting presenter provider in the activity's members
 * injector. The required call order is builder(), historyClassModules(...), build(), then
 * Inject(activity). The providers are set once in initialize() and shared by all later injections.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.HistoryClassModules;
import com.lordenor.studentend.di.modules.HistoryClassModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.HistoryClassModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.learn.activity.HistoryClassActivity;
import com.lordenor.studentend.ui.learn.activity.HistoryClassActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;
import com.lordenor.studentend.ui.learn.presenter.ClassP;
import com.lordenor.studentend.ui.learn.presenter.ClassP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHistoryClassComponent implements HistoryClassComponent {
  private Provider<HistoryClassContract.HistoryClassIView> providerIViewProvider;

  private Provider<HistoryClassContract.HistoryClassIModel> providerIModelProvider;

  /**
   * The presenter type here is ClassP, not a history-specific class, even though the view and
   * model come from HistoryClassContract.
   */
  private Provider<ClassP> classPProvider;

  private MembersInjector<HistoryClassActivity> historyClassActivityMembersInjector;

  private DaggerHistoryClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        HistoryClassModules_ProviderIViewFactory.create(builder.historyClassModules);
    this.providerIModelProvider =
        HistoryClassModules_ProviderIModelFactory.create(builder.historyClassModules);
    // ClassP_Factory receives the view and model providers rather than instances, so it can ask
    // them for values whenever a presenter is requested.
    this.classPProvider =
        ClassP_Factory.create(
            MembersInjectors.<ClassP>noOp(), providerIViewProvider, providerIModelProvider);
    this.historyClassActivityMembersInjector =
        HistoryClassActivity_MembersInjector.create(classPProvider);
  }

  @Override
  public void Inject(HistoryClassActivity historyClassActivity) {
    // Fields the activity declares for injection are populated through the members injector built
    // in initialize().
    historyClassActivityMembersInjector.injectMembers(historyClassActivity);
  }

  public static final class Builder {
    private HistoryClassModules historyClassModules;

    private Builder() {}

    public HistoryClassComponent build() {
      // Without a module there would be nothing for the two module factories to read, so build()
      // stops here with an IllegalStateException.
      if (historyClassModules == null) {
        throw new IllegalStateException(
            HistoryClassModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryClassComponent(this);
    }

    public Builder historyClassModules(HistoryClassModules historyClassModules) {
      // Passing null throws a NullPointerException here instead of storing it.
      this.historyClassModules = Preconditions.checkNotNull(historyClassModules);
      return this;
    }
  }
}
