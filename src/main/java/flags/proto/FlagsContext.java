/*
 * Pairs an Android Context with a supplier of optional hermetic file overrides, and derives
 * equality, hashing and text from those two fields. equals accepts any AbstractFlagsContext and
 * compares through its getters, so another subclass holding equal values also compares equal.
 */
package flags.proto;

import android.content.Context;

/**
 * Holds the context and the hermetic file overrides used to read flags.
 */
public final class FlagsContext extends AbstractFlagsContext {
  public final Context context;
  public final ValueSupplier<OptionalValue<HermeticFileOverrides>> hermeticFileOverrides;

  public FlagsContext(
      Context context,
      ValueSupplier<OptionalValue<HermeticFileOverrides>> hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractFlagsContext) {
      AbstractFlagsContext other = (AbstractFlagsContext) o;
      // context is assumed non-null here and in hashCode; the overrides supplier may be null, and
      // then it matches only a null on the other side.
      if (context.equals(other.getContext())) {
        ValueSupplier<OptionalValue<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
        if (overrides == null
            ? other.getHermeticFileOverrides() == null
            : overrides.equals(other.getHermeticFileOverrides())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equal objects hash equally because both fields feed the result, and a null overrides
    // supplier contributes 0.
    int h = (context.hashCode() ^ 0xf4243) * 1000003;
    ValueSupplier<OptionalValue<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
    return h ^ (overrides == null ? 0 : overrides.hashCode());
  }

  @Override
  public final String toString() {
    String contextText = String.valueOf(context);
    String overridesText = String.valueOf(hermeticFileOverrides);
    int length = contextText.length();
    int length1 = overridesText.length();
    // The 46 is the length of the fixed text: "FlagsContext{context=" (21) plus ",
    // hermeticFileOverrides=" (24) plus "}" (1), so the builder never has to grow.
    return new StringBuilder(length + 46 + length1).append("FlagsContext{context=").append(contextText)
        .append(", hermeticFileOverrides=").append(overridesText).append("}").toString();
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  public final ValueSupplier<OptionalValue<HermeticFileOverrides>> getHermeticFileOverrides() {
    return hermeticFileOverrides;
  }
}
