// Stand-in for the Oracle WSM policy reference.
package oracle.wsm.metadata.annotation;

public @interface PolicyReference {
    String value();
}
