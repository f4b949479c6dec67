package app.geo;

/**
 * Root of the constant holders of this package; BaseConstants adds the state values.
 */
public class BaseConstants2 {
}
