/*
 * A pluggable rule for turning the next token of a Gson JsonReader into a Number.
 */
package app.json;

public interface ToNumberStrategy {

  Number readNumber(com.google.gson.stream.JsonReader in);
}
