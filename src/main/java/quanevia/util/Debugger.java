package quanevia.util;

/**
 * Debug output for the plot classes. The area number tells which part sent the message; the
 * level is handed on to Debug, which decides whether it is printed.
 */
public class Debugger {

  public static void printDebug(Object o, int area, int level, String message)
  {
    Debug.print(o, level, message);
  }
}
