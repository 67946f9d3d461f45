package com.google.firebase.encoders;

import encoding.FieldDescriptor;

import java.io.IOException;

/**
 * Takes field values, each keyed by its field descriptor.
 */
public interface b_2 {

  /**
   * Each method returns a b_2, so calls can be chained.
   */
  b_2 d(FieldDescriptor field, Object value) throws IOException;

  b_2 f(FieldDescriptor field, boolean value) throws IOException;

  b_2 b(FieldDescriptor field, int value) throws IOException;

  b_2 a(FieldDescriptor field, long value) throws IOException;
}
