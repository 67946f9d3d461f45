/*
 * Interface installed in the singleton component; Hilt_App.onCreate casts the component to it and
 * calls injectApp to fill App's fields.
 */
package com.jalletia.residential.tablet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint {
  void injectApp(App app);
}
