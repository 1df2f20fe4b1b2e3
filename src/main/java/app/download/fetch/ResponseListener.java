/*
 * Callback for a job's response, progress, completion and failure, each receiving JobParams except
 * progress.
 */
package app.download.fetch;

import app.job.JobParams;

@Deprecated
public interface ResponseListener {
    void onResponse(JobParams features);

    void onProgress(long progress);

    void onComplete(JobParams features);

    void onFailure(String msg, JobParams features);
}
