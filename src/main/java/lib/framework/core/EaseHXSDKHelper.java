/*
 * Holds one eagerly created instance and the single EaseHXSDKModel it owns, handed to callers
 * through getInstance and getModel.
 */
package lib.framework.core;

import com.pelmevex.app21751.easemob.EaseHXSDKModel;

/**
 * The chat's helper: holds its settings model.
 */
public class EaseHXSDKHelper {

    private static final EaseHXSDKHelper INSTANCE = new EaseHXSDKHelper();

    private final EaseHXSDKModel model = new EaseHXSDKModel();

    public static EaseHXSDKHelper getInstance() {
        return INSTANCE;
    }

    public EaseHXSDKModel getModel() {
        return model;
    }
}
