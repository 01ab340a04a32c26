// Stand-in for the Oracle SOAP publishing annotation.
package oracle.webservices.annotations;

public @interface PortableWebService {
    String endpointInterface();
    String portName();
    String serviceName();
    String targetNamespace();
}
