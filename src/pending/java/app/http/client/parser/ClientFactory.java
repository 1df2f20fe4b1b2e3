/*
 * Static factory that builds an AttributionInfo from the given context and returns it as a
 * DataHandler.
 */
package app.http.client.parser;

import android.content.Context;

import app.http.client.parser.base.DataHandler;

public class ClientFactory {

    public static <T> DataHandler create(Context context) {
        return new AttributionInfo(context);
    }

}
