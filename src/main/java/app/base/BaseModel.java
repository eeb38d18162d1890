package app.base;

import java.io.Serializable;

/**
 * Base of the app's plain data holders.
 */
public class BaseModel implements Serializable {
}
