/*
 * Hears the answer to LocationHelper.getLocation on the main thread: either a position or an error
 * text.
 */
package location;

import com.qianfanyun.base.entity.LocationResultEntity;

public interface OnLocationListener {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
