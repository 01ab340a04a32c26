/*
 * Checks the service against an in-memory H2 database built from stubs/xxebs.sql, so expected
 * values follow that script's rows. The static block sets the URL before the service field exists,
 * and DB_CLOSE_DELAY=-1 keeps the database, with its notified statuses, between connections.
 */
package xx.orders.am.server.serviceinterface;

import static org.junit.Assert.assertEquals;

import java.sql.DriverManager;

import org.junit.Test;

public class XxMyOrdersServiceImplTest {
    static {
        System.setProperty("xx.orders.jdbc.url", "jdbc:h2:mem:xxebs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'stubs/xxebs.sql'");
    }

    private final XxMyOrdersServiceImpl service = new XxMyOrdersServiceImpl();

    @Test
    public void locations() throws Exception {
        assertEquals("[{SITE_USE_ID=2002, LOCATION=AUSTIN}, {SITE_USE_ID=2001, LOCATION=DALLAS}]", service.getCustomerLocations(1001L).toString());
    }

    @Test
    public void orders() throws Exception {
        assertEquals(1, service.getRequestedOrders(30, 10, "JSMITH", "DESC", "N", "ORDERED").size());
    }

    @Test
    public void invoices() throws Exception {
        // A one-row limit with ASC ordering keeps only the oldest matching invoice.
        assertEquals("[{TRX_NUMBER=INV-3, ORDER_NUMBER=5003, AMOUNT_DUE=75.50}]", service.getARForUser(null, 30, 1, "JSMITH", "ASC", "N", "REQUEST").toString());
        assertEquals(1, service.getARForUser("5002", 30, 10, "JSMITH", "DESC", "Y", "ORDERED").size());
    }

    @Test
    public void notifications() throws Exception {
        assertEquals("JSMITH: order 5001 is BOOKED\nMJONES: order 5004 is ENTERED\n", service.pushNotifications());
        assertEquals("", service.pushNotifications());
        // Closing order 5003 makes its status differ from its notified status; the polling job's
        // immediate first run must report it, leaving nothing for the last push.
        DriverManager.getConnection(System.getProperty("xx.orders.jdbc.url")).createStatement().execute("UPDATE XX_MY_ORDERS_V SET STATUS = 'CLOSED' WHERE ORDER_NUMBER = '5003'");
        service.startPollingJob();
        // The job pushes at once.
        Thread.sleep(2000);
        assertEquals("", service.pushNotifications());
    }
}
