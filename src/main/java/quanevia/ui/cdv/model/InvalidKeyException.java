package quanevia.ui.cdv.model;

/**
 * Thrown for a cache key that ObsRecordCache.createKey cannot have made.
 */
public class InvalidKeyException extends Exception {

  public InvalidKeyException(String key){
    super("Invalid key: " + key);
  }
}
