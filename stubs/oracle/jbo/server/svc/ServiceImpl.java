// Stand-in for the ADF service runtime: runs each operation on a new application module.
package oracle.jbo.server.svc;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jbo.service.errors.ServiceException;

public class ServiceImpl {
    private String _amDefName;

    public void setApplicationModuleDefName(String name) {
        _amDefName = name;
    }

    /**
     * Ignored here; ADF uses it to pick the application module configuration.
     */
    public void setConfigurationName(String name) {
    }

    protected Object invokeCustom(Method method, Object[] args, String[] names, boolean flag) throws ServiceException {
        try {
            // A new instance per call here, where ADF takes an application module from its pool.
            return method.invoke(Class.forName(_amDefName + "Impl").newInstance(), args);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    // Rows that the method returns become elements, by column label.
    @SuppressWarnings("unchecked")
    protected Object invokeCustom(Method method, Object[] args, String[] names, Class elementClass, boolean flag) throws ServiceException {
        ResultSet rows = (ResultSet) invokeCustom(method, args, names, flag);
        List elements = new ArrayList();
        try {
            while (rows.next()) {
                Map element = (Map) elementClass.newInstance();
                for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                    element.put(rows.getMetaData().getColumnLabel(i), rows.getObject(i));
                }
                elements.add(element);
            }
        } catch (Exception e) {
            throw new ServiceException(e);
        }
        return elements;
    }
}
