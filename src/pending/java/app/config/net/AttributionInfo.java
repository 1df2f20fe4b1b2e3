/*
 * Parses a response by ignoring the body text and returning the AuthResult cached in CacheStore,
 * with its token replaced from AppEnv's parameter map.
 */
package app.config.net;

import android.content.Context;

import java.util.Map;

import app.account.store.AuthResult;
import app.http.client.parser.JsonResponseHandler;
import app.net.cache.core.CacheStore;
import app.ui.dialog.ByteTextHelper;

public class AttributionInfo extends
		JsonResponseHandler<AuthResult> {

	public AttributionInfo(Context context) {
		super(context);
	}

	@Override
	public AuthResult parseBody(String s) {
		AuthResult authInfo = CacheStore.loadAuth(context);
		Map<String, String> map = AppEnv.getParams().toMap();

		if (map != null) {
			String result = map.get(ByteTextHelper.toText(
					new byte[] {  },
					new byte[] {  }));
			// When the key is absent, Map.get yields null, so any cached token is overwritten with
			// null.
			authInfo.token = result;
		}

		return authInfo;
	}

}
