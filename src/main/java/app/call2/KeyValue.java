/*
 * Serializable, mutable pair of two strings, key and value.
 */
package app.call2;

import java.io.Serializable;

public class KeyValue implements Serializable {
  public String key;

  public String value;

  public KeyValue(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
