package app.json;

/**
 * Turns the next number read from the reader into a Number.
 */
public interface ToNumberStrategy {

  Number readNumber(app.jsonstream.JsonReader in);
}
