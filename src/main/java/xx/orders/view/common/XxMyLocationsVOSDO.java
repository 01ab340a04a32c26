/*
 * A map keeping columns in insertion order, so they print in query order.
 */
package xx.orders.view.common;

public class XxMyLocationsVOSDO extends java.util.LinkedHashMap<String, Object> {
}
