/*
 * Queries orders, locations and receivables into disconnected JDBC row sets opened on the URL in
 * the system property xx.orders.jdbc.url, and pushes order status changes. Every public query
 * builds SQL for query, which binds arguments by position; the two order queries share
 * ordersWhere, so their arguments go order number, user name, day count. pushNotifications reports
 * each order whose notified status lags its status and records it, so a repeat call reports only
 * newer changes, and startPollingJob repeats it each minute.
 */
package xx.orders.am;

import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import oracle.adf.share.logging.ADFLogger;

public class XxMyOrdersAMImpl {
    private static final ADFLogger _logger = ADFLogger.createADFLogger("xx.orders.am");
    /**
     * Static, so all instances share it and at most one polling timer starts per loaded class.
     */
    private static final AtomicBoolean _pollingStarted = new AtomicBoolean();

    public CachedRowSet getCustomerLocations(Long custAccountId) throws SQLException {
        return query("SELECT SITE_USE_ID, LOCATION FROM XX_MY_LOCATIONS_V WHERE CUST_ACCOUNT_ID = ? ORDER BY LOCATION", 0, custAccountId);
    }

    public CachedRowSet getRequestedOrders(Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws SQLException {
        // Null fills the order-number slot so COALESCE matches every order; noOfRows caps the
        // rows, with 0 meaning no cap.
        return query("SELECT ORDER_NUMBER, STATUS, ORDERED_DATE FROM XX_MY_ORDERS_V o" + ordersWhere(orderBy, fetchClosedOrders, filterDateType), noOfRows, null, userName, noOfDays);
    }

    public CachedRowSet getARForUser(String orderNumber, Integer noOfDays, Integer noOfRows, String userName, String orderBy, String fetchClosedOrders, String filterDateType) throws SQLException {
        return query("SELECT TRX_NUMBER, h.ORDER_NUMBER, AMOUNT_DUE FROM XX_MY_AR_HEADERS_V h JOIN XX_MY_ORDERS_V o ON o.ORDER_NUMBER = h.ORDER_NUMBER"
                + ordersWhere(orderBy, fetchClosedOrders, filterDateType), noOfRows, orderNumber, userName, noOfDays);
    }

    public String pushNotifications() throws SQLException {
        CachedRowSet rows = query("SELECT ORDER_NUMBER, USER_NAME, STATUS, NOTIFIED_STATUS FROM XX_MY_ORDERS_V"
                + " WHERE NOTIFIED_STATUS IS NULL OR NOTIFIED_STATUS <> STATUS ORDER BY ORDER_NUMBER", 0);
        String lines = "";
        while (rows.next()) {
            lines += rows.getString("USER_NAME") + ": order " + rows.getString("ORDER_NUMBER") + " is " + rows.getString("STATUS") + "\n";
            // Copies the status into NOTIFIED_STATUS in the cached rows only; nothing reaches the
            // database until acceptChanges.
            rows.updateString("NOTIFIED_STATUS", rows.getString("STATUS"));
            rows.updateRow();
        }
        // Writes the updates back; without it the same orders would be reported on every call.
        rows.acceptChanges();
        return lines;
    }

    public void startPollingJob() {
        if (_pollingStarted.compareAndSet(false, true)) {
            // A daemon thread, so the timer does not keep the JVM alive; the first run is at once,
            // then every 60000 ms.
            new Timer(true).schedule(new TimerTask() {
                public void run() {
                    // Caught, since an exception would end the timer.
                    try {
                        _logger.info(pushNotifications());
                    } catch (Exception e) {
                        _logger.severe(e);
                    }
                }
            }, 0, 60000);
        }
    }

    // Parameters: orderNumber or null, userName, noOfDays.
    private static String ordersWhere(String orderBy, String fetchClosedOrders, String filterDateType) {
        // Only fixed text enters the SQL, and matching is exact and case-sensitive: REQUEST, N and
        // ASC give REQUEST_DATE >= CURRENT_DATE - CAST(? AS INT) AND STATUS <> 'CLOSED' ORDER BY
        // ORDERED_DATE ASC, while null or other values pick ORDERED_DATE, the CLOSED filter and
        // DESC.
        return " WHERE o.ORDER_NUMBER = COALESCE(?, o.ORDER_NUMBER) AND USER_NAME = ? AND " + ("REQUEST".equals(filterDateType) ? "REQUEST_DATE" : "ORDERED_DATE") + " >= CURRENT_DATE - CAST(? AS INT)"
                + ("Y".equals(fetchClosedOrders) ? "" : " AND STATUS <> 'CLOSED'") + " ORDER BY ORDERED_DATE " + ("ASC".equals(orderBy) ? "ASC" : "DESC");
    }

    private static CachedRowSet query(String sql, int maxRows, Object... params) throws SQLException {
        CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
        rows.setUrl(System.getProperty("xx.orders.jdbc.url"));
        rows.setCommand(sql);
        rows.setMaxRows(maxRows);
        for (int i = 0; i < params.length; i++) {
            // The row set's setObject refuses null.
            if (params[i] == null) {
                rows.setNull(i + 1, java.sql.Types.NULL);
            } else {
                rows.setObject(i + 1, params[i]);
            }
        }
        rows.execute();
        return rows;
    }
}
