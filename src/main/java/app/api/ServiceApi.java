/*
 * Declares service calls that take string queries and return raw List and Map results, along with
 * name, id, user id and source accessors and event calls that carry a Bundle. Every method is
 * abstract, so all behaviour comes from implementors.
 */
package app.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The calls a service answers; DelegatingService hands each on to another ServiceApi. */
@SuppressWarnings("rawtypes")
public interface ServiceApi {

    long getTimestamp();

    List queryItems(String query, String selection);

    int getCount(String query);

    void removeItem(String query);

    String getName();

    void restoreState(Bundle savedInstanceState);

    String getId();

    void setId(String id);

    Map queryMap(String query1, String query2, boolean enabled);

    String getUserId();

    void logEvent(String query1, String query2, Bundle savedInstanceState);

    String getSource();

    void sendEvent(String query1, String query2, Bundle savedInstanceState);
}
