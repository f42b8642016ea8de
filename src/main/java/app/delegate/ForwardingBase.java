/*
 * Abstract ServiceApi implementer with no methods of its own; subclasses such as DelegatingService
 * supply them.
 */
package app.delegate;

public abstract class ForwardingBase implements app.api.ServiceApi
{
}
