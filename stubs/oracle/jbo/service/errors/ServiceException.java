// Stand-in for the ADF service exception.
package oracle.jbo.service.errors;

public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
