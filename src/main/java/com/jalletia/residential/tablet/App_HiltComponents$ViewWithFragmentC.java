/*
 * Defines a view-scoped child of the fragment component for views created inside a fragment.
 * Unlike the activity-level view component, it can see the fragment's bindings, and it installs no
 * modules of its own.
 */
package com.jalletia.residential.tablet;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class App_HiltComponents$ViewWithFragmentC implements
    ViewWithFragmentComponent,
    GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
