// Stand-in for the Oracle WSM policy set annotation.
package oracle.wsm.metadata.annotation;

public @interface PolicySet {
    PolicyReference[] references();
}
