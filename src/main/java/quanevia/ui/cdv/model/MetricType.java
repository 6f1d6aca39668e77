/*
 * Defines a fixed set of fourteen metric kinds as shared instances, each pairing an integer code
 * with a short display name. Each constructor call stores its instance in a static table at its
 * code, so codes also serve as indexes. getMetricType maps text labels back to instances, and
 * isEqual compares instances by code.
 */
package quanevia.ui.cdv.model;

public final class MetricType {

  /**
   * This must be declared before the constants because static initializers run in order, so the
   * table exists when each constructor stores into it. Its length of 14 makes 13 the highest
   * usable code.
   */
  private static MetricType[] _values = new MetricType[14];

  private int _value;
  private String _name;


  public static final int _AMP = 0;
  public static final MetricType AMP= new MetricType(_AMP, "Amp");

  public static final int _PHASEINDEG = 1;
  public static final MetricType PHASEINDEG = new MetricType(_PHASEINDEG, "Phase");

  public static final int _NOISE= 2;
  public static final MetricType NOISE = new MetricType(_NOISE, "Noise");

  public static final int _ERRPHASEINDEG= 3;
  public static final MetricType ERRPHASEINDEG = new MetricType(_ERRPHASEINDEG, "ErrPhase");

  public static final int _SNR= 4;
  public static final MetricType SNR= new MetricType(_SNR, "SNR");

  public static final int _INTEGTIME= 5;
  public static final MetricType INTEGTIME = new MetricType(_INTEGTIME, "IntegTime");

  public static final int _U= 6;
  public static final MetricType U = new MetricType(_U, "U");

  public static final int _V= 7;
  public static final MetricType V = new MetricType(_V, "V");

  public static final int _UVDIST= 8;
  public static final MetricType UVDIST = new MetricType(_UVDIST, "UVdist");

  public static final int _BLN= 9;
  public static final MetricType BLN= new MetricType(_BLN, "BLN");

  public static final int _MJD = 10;
  public static final MetricType MJD = new MetricType(_MJD, "MJD");

  public static final int _FREQUENCY = 11;
  public static final MetricType FREQUENCY = new MetricType(_FREQUENCY, "Freq");

  public static final int _SOURCENAME = 12;
  public static final MetricType SOURCENAME = new MetricType(_SOURCENAME, "Src");
  
  public static final int _SWNAME = 13;
  public static final MetricType SWNAME = new MetricType(_SWNAME, "SWName");

  /**
   * A code outside 0..13 throws ArrayIndexOutOfBoundsException, and a repeated code overwrites the
   * earlier table entry.
   */
  protected MetricType(int value, String name) {
    _values[value] = this;
    _value = value;
    _name = name;
  }

  public int getValue(){return _value;}

  public String getName(){return _name;}

  /**
   * Compares codes rather than references, and a null argument throws NullPointerException.
   */
  public final boolean isEqual(MetricType mt){
    return (_value == mt.getValue());
  }

  /**
   * Matching ignores case, so "PHASE" yields PHASEINDEG. Only nine labels are recognised: "MJD",
   * "Freq" and any unknown text return null, and null input throws.
   */
  public static MetricType getMetricType(String type) {

    if (type.equalsIgnoreCase("amp")) {
      return AMP;
    } else if (type.equalsIgnoreCase("phase")) {
      return PHASEINDEG;
    } else if (type.equalsIgnoreCase("noise")) {
      return NOISE;
    } else if (type.equalsIgnoreCase("snr")) {
      return SNR;
    } else if (type.equalsIgnoreCase("errPhase")) {
      return ERRPHASEINDEG;
    } else if (type.equalsIgnoreCase("integtime")) {
      return INTEGTIME;
    } else if (type.equalsIgnoreCase("u")) {
      return U;
    } else if (type.equalsIgnoreCase("v")) {
      return V;
    } else if (type.equalsIgnoreCase("uvdist")) {
      return UVDIST;
    } else{
      return null;
    }
    
  }
}
