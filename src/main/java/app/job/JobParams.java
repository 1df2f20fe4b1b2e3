package app.job;

/**
 * The parameters of a download job, as the download provider's listener is handed them.
 */
public class JobParams {
}
