package api;

/**
 * Decodes the SDK's preference lists (base64 protobuf entries); Prefs holds one.
 */
public interface PrefListDecoder {
}
