package tools.useful.testjsoupfuel;

/**
 * Holds one permission name string as a constant, in a nested class.
 */
public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE="tools.useful.dailyfuelprice.permission.C2D_MESSAGE";
    }
}
