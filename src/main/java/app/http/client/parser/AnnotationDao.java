/*
 * No-op RequestListener: the start and finish callbacks do nothing.
 */
package app.http.client.parser;

import app.http.client.parser.base.RequestListener;

public class AnnotationDao<T> implements RequestListener<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {

    }
}
