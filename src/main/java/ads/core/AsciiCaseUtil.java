package ads.core;

public abstract class AsciiCaseUtil {

  public static String toLowerAscii(String string) {
    int len = string.length();
    for (int i = 0; i < len; i++) {
      if (isUpperAscii(string.charAt(i))) {
        char[] charArray = string.toCharArray();
        while (i < len) {
          char c = charArray[i];
          if (isUpperAscii(c)) {
            charArray[i] = (char) (c ^ ' ');
          }
          i++;
        }
        return String.valueOf(charArray);
      }
    }
    return string;
  }

  public static String toUpperAscii(String string) {
    int len = string.length();
    for (int i = 0; i < len; i++) {
      if (isLowerAscii(string.charAt(i))) {
        char[] charArray = string.toCharArray();
        while (i < len) {
          char c = charArray[i];
          if (isLowerAscii(c)) {
            charArray[i] = (char) (c ^ ' ');
          }
          i++;
        }
        return String.valueOf(charArray);
      }
    }
    return string;
  }

  public static boolean equalsIgnoreCaseAscii(CharSequence charSequence1, CharSequence charSequence2) {
    int length = charSequence1.length();
    if (charSequence1 == charSequence2) {
      return true;
    }
    if (length != charSequence2.length()) {
      return false;
    }
    for (int i = 0; i < length; i++) {
      char charAt = charSequence1.charAt(i);
      char charAt2 = charSequence2.charAt(i);
      if (charAt != charAt2) {
        int i2 = alphaIndex(charAt);
        if (i2 >= 26 || i2 != alphaIndex(charAt2)) {
          return false;
        }
      }
    }
    return true;
  }

  public static boolean isLowerAscii(char c) {
    return c >= 'a' && c <= 'z';
  }

  public static boolean isUpperAscii(char c) {
    return c >= 'A' && c <= 'Z';
  }

  private static int alphaIndex(char c) {
    return (char) ((c | ' ') - 'a');
  }
}
