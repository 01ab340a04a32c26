/*
 * Exposes order, customer-location, receivables and notification operations as a stateless session
 * bean and SOAP web service guarded by a username-token policy. Each public operation forwards its
 * arguments to the same-named method on the orders application module, through the inherited
 * invokeCustom, using a Method object looked up once and cached in a static map. The constructor
 * runs init before naming the application module and configuration, so the schema and map are
 * ready before any operation is called.
 */
package xx.orders.am.server.serviceinterface;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.common.sdo.SDOHelper;
import oracle.jbo.server.svc.ServiceContextInterceptor;
import oracle.jbo.server.svc.ServiceImpl;
import oracle.jbo.service.errors.ServiceException;
import oracle.webservices.annotations.PortableWebService;
import oracle.wsm.metadata.annotation.PolicyReference;
import oracle.wsm.metadata.annotation.PolicySet;

import xx.orders.am.XxMyOrdersAMImpl;
import xx.orders.am.common.serviceinterface.XxMyOrdersService;
import xx.orders.view.common.XxMyLocationsVOSDO;
import xx.orders.view.common.XxMyOrderARHeaderVOSDO;
import xx.orders.view.common.XxMyOrdersVOSDO;

/**
 * <p>Service Implementation Class for service interface service
 * {@code XxMyOrdersService}.</p>
 */
@Stateless(name="xx.orders.am.common.XxMyOrdersServiceBean", mappedName="XxMyOrdersServiceBean")
@Remote(XxMyOrdersService.class)
@Interceptors(ServiceContextInterceptor.class)
@PolicySet(references={
    @PolicyReference(value="oracle/wss_username_token_service_policy")})
@PortableWebService(endpointInterface="xx.orders.am.common.serviceinterface.XxMyOrdersService", portName="XxMyOrdersServiceSoapHttpPort", serviceName="XxMyOrdersService", targetNamespace="/xx/orders/am/common/")
public class XxMyOrdersServiceImpl extends ServiceImpl implements XxMyOrdersService {
    // Shared by all bean instances; becomes true only after the schema is defined and every method
    // lookup succeeds.
    private static boolean _isInited = false;
    // Maps operation name to its reflected application-module method; filled only inside the
    // synchronized block in init and read by every operation.
    private static final Map _map = new HashMap();

    public XxMyOrdersServiceImpl() {
        super();
        this.init();
        this.setApplicationModuleDefName("xx.orders.am.XxMyOrdersAM");
        this.setConfigurationName("XxMyOrdersService");
    }

    /**
     * Defines the service schema and looks up the application module methods once per class.
     */
    protected void init() {
        // Fast path so that creating instances after the first successful init skips the lock.
        if (_isInited) {
            return;
        }
        synchronized (XxMyOrdersServiceImpl.class) {
            // Checked again under the class lock because another thread may have finished init
            // while this one waited.
            if (_isInited) {
                return;
            }
            try {
                // The service schema is defined before any method lookup.
                SDOHelper.INSTANCE.defineSchema("xx/orders/am/common/serviceinterface/", "XxMyOrdersService.xsd");
                // getMethod matches parameter types exactly, so the module method must take a
                // Long, not a long, or a NoSuchMethodException is thrown and caught below.
                _map.put("getCustomerLocations", XxMyOrdersAMImpl.class.getMethod("getCustomerLocations", new Class [] {Long.class}));
                _map.put("getRequestedOrders", XxMyOrdersAMImpl.class.getMethod("getRequestedOrders", new Class [] {Integer.class, Integer.class, String.class, String.class, String.class, String.class}));
                _map.put("pushNotifications", XxMyOrdersAMImpl.class.getMethod("pushNotifications", new Class [] {}));
                _map.put("startPollingJob", XxMyOrdersAMImpl.class.getMethod("startPollingJob", new Class [] {}));
                _map.put("getCustomerLocations", XxMyOrdersAMImpl.class.getMethod("getCustomerLocations", new Class [] {Long.class}));
                _map.put("getRequestedOrders", XxMyOrdersAMImpl.class.getMethod("getRequestedOrders", new Class [] {Integer.class, Integer.class, String.class, String.class, String.class, String.class}));
                _map.put("pushNotifications", XxMyOrdersAMImpl.class.getMethod("pushNotifications", new Class [] {}));
                _map.put("startPollingJob", XxMyOrdersAMImpl.class.getMethod("startPollingJob", new Class [] {}));
                // The lookup lists seven types in the same order as the getARForUser arguments.
                _map.put("getARForUser", XxMyOrdersAMImpl.class.getMethod("getARForUser", new Class [] {String.class, Integer.class, Integer.class, String.class, String.class, String.class, String.class}));
                // Set last, so any failure above leaves the flag false.
                _isInited = true;
            } catch (Throwable t) {
                // The failure is logged and not rethrown, so construction continues and the next
                // new instance tries init again.
                ADFLogger.createADFLogger("oracle.adf.model.svc.log.ServiceImpl").severe(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public List<XxMyLocationsVOSDO> getCustomerLocations(Long custAccountId) throws ServiceException {
        // The names array holds one null per argument, and the returned list is cast to
        // XxMyLocationsVOSDO elements, the class passed in.
        return (List<XxMyLocationsVOSDO>)invokeCustom((Method) _map.get("getCustomerLocations"), new Object [] {custAccountId}, new String [] {null}, XxMyLocationsVOSDO.class, false);
    }

    @SuppressWarnings("unchecked")
    public List<XxMyOrdersVOSDO> getRequestedOrders(Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws ServiceException {
        // Six arguments are passed in parameter order, paired with six nulls in the names array.
        return (List<XxMyOrdersVOSDO>)invokeCustom((Method) _map.get("getRequestedOrders"), new Object [] {noOfDays, noOfRows, userName, orderBy, fetchClosedOrders, filterDateType}, new String [] {null, null, null, null, null, null}, XxMyOrdersVOSDO.class, false);
    }

    public String pushNotifications() throws ServiceException {
        // No arguments, so both arrays are empty, and the invocation result is cast to String.
        return (String)invokeCustom((Method) _map.get("pushNotifications"), new Object [] {}, new String [] {}, false);
    }

    public void startPollingJob() throws ServiceException {
        // The invocation result is ignored because the operation returns nothing.
        invokeCustom((Method) _map.get("startPollingJob"), new Object [] {}, new String [] {}, false);
    }

    @SuppressWarnings("unchecked")
    public List<XxMyOrderARHeaderVOSDO> getARForUser(String orderNumber, Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws ServiceException {
        // Seven arguments pair with seven nulls, and elements are typed as XxMyOrderARHeaderVOSDO.
        return (List<XxMyOrderARHeaderVOSDO>)invokeCustom((Method) _map.get("getARForUser"), new Object [] {orderNumber, noOfDays, noOfRows, userName, orderBy, fetchClosedOrders, filterDateType}, new String [] {null, null, null, null, null, null, null}, XxMyOrderARHeaderVOSDO.class, false);
    }
}
