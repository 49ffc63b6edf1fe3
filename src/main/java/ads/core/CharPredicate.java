package ads.core;

public abstract class CharPredicate implements ValuePredicate {
  public static CharPredicate forChar(char c) {
    return new SingleCharPredicate(c);
  }

  @Override
  public final boolean matches(Object operand) {
    return matchesChar((Character) operand);
  }

  protected CharPredicate() {
  }

  public abstract boolean matchesChar(char c);
}
