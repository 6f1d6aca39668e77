package quanevia.util;

/**
 * Debug output for the viewer. A message is printed to stderr with the class of the object that
 * sent it when its level is at least minType (INFO 0, STATUS 1, WARN 2, ERROR 3).
 */
public class Debug {

  public static final int INFO = 0;
  public static final int STATUS = 1;
  public static final int WARN = 2;
  public static final int ERROR = 3;

  public static int minType = WARN;

  public static void print(Object o, int level, String message)
  {
    if(level >= minType)
      System.err.println(o.getClass().getName() + ": " + message);
  }
}
