package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToDoVideoP_Factory implements Factory<ToDoVideoP> {
  private final MembersInjector<ToDoVideoP> toDoVideoPMembersInjector;
  private final Provider<ToDoVideoContract.ToDoVideoIView> baseViewProvider;
  private final Provider<ToDoVideoContract.ToDoVideoIModel> baseModelProvider;
  public ToDoVideoP_Factory(MembersInjector<ToDoVideoP> toDoVideoPMembersInjector,
                    Provider<ToDoVideoContract.ToDoVideoIView> baseViewProvider,
                    Provider<ToDoVideoContract.ToDoVideoIModel> baseModelProvider) {
    this.toDoVideoPMembersInjector = toDoVideoPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /*
* (non-Javadoc)
* @see Provider#get()
*/

  @Override
  public ToDoVideoP get() {
    return MembersInjectors.injectMembers(toDoVideoPMembersInjector, new ToDoVideoP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only captures its arguments; provider lookups wait until get().
   */
  public static Factory<ToDoVideoP> create(MembersInjector<ToDoVideoP> toDoVideoPMembersInjector,
                                           Provider<ToDoVideoContract.ToDoVideoIView> baseViewProvider,
                                           Provider<ToDoVideoContract.ToDoVideoIModel> baseModelProvider) {
    return new ToDoVideoP_Factory(toDoVideoPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
