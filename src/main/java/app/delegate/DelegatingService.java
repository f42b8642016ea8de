/*
 * Forwards each overridden call unchanged to the delegate given at construction and returns
 * whatever the delegate returns. It adds no checks, caching or state of its own. Being final, it
 * cannot be subclassed to intercept single calls.
 */
package app.delegate;

public final class DelegatingService extends app.delegate.ForwardingBase
{
    /**
     * Public, so callers can reach the wrapped object directly. It is never null-checked, so a
     * null delegate fails only on the first forwarded call.
     */
    public final app.api.ServiceApi delegate;

    public DelegatingService(app.api.ServiceApi delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final long getTimestamp()
    {
        return delegate.getTimestamp();
    }

    @Override
    public final java.util.List queryItems(String query, String selection)
    {
        return delegate.queryItems(query, selection);
    }

    @Override
    public final int getCount(String query)
    {
        return delegate.getCount(query);
    }

    @Override
    public final void removeItem(String query)
    {
        delegate.removeItem(query);
    }

    @Override
    public final String getName()
    {
        return delegate.getName();
    }

    /**
     * The bundle is passed on as is, including null.
     */
    @Override
    public final void restoreState(android.os.Bundle savedInstanceState)
    {
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public final String getId()
    {
        return delegate.getId();
    }

    @Override
    public final void setId(String id)
    {
        delegate.setId(id);
    }

    @Override
    public final java.util.Map queryMap(String query1, String query2, boolean enabled)
    {
        return delegate.queryMap(query1, query2, enabled);
    }

    @Override
    public final String getUserId()
    {
        return delegate.getUserId();
    }

    @Override
    public final void logEvent(String query1, String query2, android.os.Bundle savedInstanceState)
    {
        delegate.logEvent(query1, query2, savedInstanceState);
    }

    @Override
    public final String getSource()
    {
        return delegate.getSource();
    }

    @Override
    public final void sendEvent(String query1, String query2, android.os.Bundle savedInstanceState)
    {
        delegate.sendEvent(query1, query2, savedInstanceState);
    }

}
