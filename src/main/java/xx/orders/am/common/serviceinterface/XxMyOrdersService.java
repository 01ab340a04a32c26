/*
 * Declares service operations with the same parameters as XxMyOrdersAMImpl's public methods,
 * returning rows as lists of map elements rather than row sets and reporting failures as
 * ServiceException.
 */
package xx.orders.am.common.serviceinterface;

import java.util.List;

import oracle.jbo.service.errors.ServiceException;

import xx.orders.view.common.XxMyLocationsVOSDO;
import xx.orders.view.common.XxMyOrderARHeaderVOSDO;
import xx.orders.view.common.XxMyOrdersVOSDO;

public interface XxMyOrdersService {
    List<XxMyLocationsVOSDO> getCustomerLocations(Long custAccountId) throws ServiceException;

    List<XxMyOrdersVOSDO> getRequestedOrders(Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws ServiceException;

    String pushNotifications() throws ServiceException;

    void startPollingJob() throws ServiceException;

    /**
     * A null orderNumber covers all of the user's orders.
     */
    List<XxMyOrderARHeaderVOSDO> getARForUser(String orderNumber, Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws ServiceException;
}
