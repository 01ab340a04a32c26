// Stand-in for the ADF service context interceptor.
package oracle.jbo.server.svc;

public class ServiceContextInterceptor {
}
