/*
 * Each setter writes one value straight into a non-private field of the activity, with no null
 * check and no provider, so the caller decides where each value comes from and when it is set.
 */
package com.jalletia.resi_intercom.ui.main.view;

import app.intercom.call.CallController;
import app.intercom.call.CallRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import session.SessionStore;

/**
 * Fills ExternalUICallActivity's injected fields; the component calls these static setters.
 */
@DaggerGenerated
public final class ExternalUICallActivity_MembersInjector {
  /**
   * The constructor is private because the class holds only static setters and is never
   * instantiated.
   */
  private ExternalUICallActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity.sessionStore")
  public static void injectSessionStore(ExternalUICallActivity instance, SessionStore sessionStore) {
    // This overwrites any value already in the field, and passing null leaves the field null.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity.intercomManager")
  public static void injectIntercomManager(ExternalUICallActivity instance, CallController intercomManager) {
    instance.intercomManager = intercomManager;
  }

  @InjectedFieldSignature("com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity.config")
  public static void injectConfig(ExternalUICallActivity instance, CallRequest config) {
    instance.config = config;
  }
}
