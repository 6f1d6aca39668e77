package quanevia.ui.cdv.model;

import quanevia.ui.cdv.util.AmplitudeComparable;
import quanevia.ui.cdv.util.BaselineNumComparable;
import quanevia.ui.cdv.util.UVComparable;

/**
 * One antenna pair of the latest record, with the values the Sort By comparators use. The
 * amplitude is the channel average of the upper sideband.
 */
public class AntPair implements BaselineNumComparable, UVComparable, AmplitudeComparable {

  private int _ant1;
  private int _ant2;
  private float _u;
  private float _v;
  private float _amplitude;

  public AntPair(int ant1, int ant2, float u, float v, float amplitude){
    _ant1 = ant1;
    _ant2 = ant2;
    _u = u;
    _v = v;
    _amplitude = amplitude;
  }

  public int getAnt1Number(){ return _ant1;}

  public int getAnt2Number(){ return _ant2;}

  public float getU(){ return _u;}

  public float getV(){ return _v;}

  public float getUVdist(){ return (float)Math.sqrt(_u*_u + _v*_v);}

  public float getAmplitude(){ return _amplitude;}

  /**
   * The row name of the pair, "a-b".
   */
  public String toString(){ return _ant1 + "-" + _ant2;}
}
