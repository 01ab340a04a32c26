// Stand-in for the ADF logger: writes to standard error.
package oracle.adf.share.logging;

public class ADFLogger {
    /**
     * The name is ignored here, unlike ADF, which returns the logger of that name.
     */
    public static ADFLogger createADFLogger(String name) {
        return new ADFLogger();
    }

    public void info(String message) {
        System.err.println(message);
    }

    public void severe(Throwable t) {
        t.printStackTrace();
    }
}
