package app.profile;

/**
 * 占位
 *
 */
public class SpacerModel {
}
