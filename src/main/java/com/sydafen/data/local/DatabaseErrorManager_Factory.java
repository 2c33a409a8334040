/*
 * Dependency-injection factory that builds a DatabaseErrorManager from the Context held by the
 * wrapped provider; create wraps a provider, and newInstance constructs a manager directly.
 */
package com.sydafen.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseErrorManager_Factory implements Provider {
  private final Provider contextProvider;

  private DatabaseErrorManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseErrorManager get() {
    // The Context is fetched on every call, and each call returns a new manager, because nothing
    // is cached here.
    return newInstance((Context) contextProvider.get());
  }

  public static DatabaseErrorManager_Factory create(Provider contextProvider) {
    return new DatabaseErrorManager_Factory(contextProvider);
  }

  public static DatabaseErrorManager newInstance(Context context) {
    return new DatabaseErrorManager(context);
  }
}
