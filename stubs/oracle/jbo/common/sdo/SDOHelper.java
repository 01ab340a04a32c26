// Stand-in for the ADF SDO helper: parses the schema, failing when it is missing.
package oracle.jbo.common.sdo;

import javax.xml.parsers.DocumentBuilderFactory;

public class SDOHelper {
    public static final SDOHelper INSTANCE = new SDOHelper();

    public void defineSchema(String path, String name) throws Exception {
        // Only parses the schema here; ADF also defines the SDO types it declares.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(SDOHelper.class.getResource("/" + path + name).toString());
    }
}
