package sdk.lifecycle.modules;

/**
 * The start-up status that the boot environment's waiting callbacks are told of.
 */
public enum AttributionInfo {
    SUCCESS_CODE,
    refreshObservable
}
