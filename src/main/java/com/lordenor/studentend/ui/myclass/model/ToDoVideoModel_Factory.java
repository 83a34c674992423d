package com.lordenor.studentend.ui.myclass.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ToDoVideoModel_Factory implements Factory<ToDoVideoModel> {
    private final MembersInjector<ToDoVideoModel> toDoVideoModelMembersInjector;

    public ToDoVideoModel_Factory(MembersInjector<ToDoVideoModel> toDoVideoModelMembersInjector) {
        this.toDoVideoModelMembersInjector = toDoVideoModelMembersInjector;
    }

    @Override
    public ToDoVideoModel get() {
        // Builds a new model on every call, so callers that need one shared instance must keep the
        // one they get.
        return MembersInjectors.injectMembers(toDoVideoModelMembersInjector, new ToDoVideoModel());
    }

    public static Factory<ToDoVideoModel> create(MembersInjector<ToDoVideoModel> toDoVideoModelMembersInjector) {
        return new ToDoVideoModel_Factory(toDoVideoModelMembersInjector);
    }
}
