package constants.map.address;

/**
 * What a place is picked for.
 */
public class MapConfig {
    public static final int FORUM_ADDRESS = 1;
}
