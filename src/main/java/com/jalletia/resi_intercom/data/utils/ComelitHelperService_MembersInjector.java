/*
 * Holds only static setters for ComelitHelperService's two injected fields, and its private
 * constructor stops anyone from creating an instance.
 */
package com.jalletia.resi_intercom.data.utils;

import app.intercom.call.CallRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import session.SessionStore;

/**
 * Fills ComelitHelperService's injected fields; the component calls these static setters.
 */
@DaggerGenerated
public final class ComelitHelperService_MembersInjector {
  private ComelitHelperService_MembersInjector() {
  }

  @InjectedFieldSignature("com.jalletia.resi_intercom.data.utils.ComelitHelperService.sessionStore")
  public static void injectSessionStore(ComelitHelperService instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_intercom.data.utils.ComelitHelperService.config")
  public static void injectConfig(ComelitHelperService instance, CallRequest config) {
    // The config field is typed CallRequest, and this setter takes that type.
    instance.config = config;
  }
}
