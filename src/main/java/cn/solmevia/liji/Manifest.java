/*
 * Exposes one custom permission name as a constant under Manifest.permission.
 */
package cn.solmevia.liji;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "cn.solmevia.liji.permission.JPUSH_MESSAGE";
    }
}
