package unnamed;

/**
 * State shared by the screens for the life of the process.
 */
public class AppState {
    /** The screens visited, each appending ">Name" as it is created. */
    public static String screenTrail = "";
    /** The face picked or just saved, which the design list shows. */
    public static String facePath;
    /** The design style whose themes the design list offers: theme/style<styleId>. */
    public static int styleId = 1;
}
