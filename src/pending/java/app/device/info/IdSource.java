package app.device.info;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.device.info.util.AttributionInfo;
import app.device.info.util.AppStrings;
import app.device.info.util.CoinViewModel;

import app.ui.dialog.ByteTextHelper;

public class IdSource {

    public static String newId() {
        return AttributionInfo.decodeString(UUID.randomUUID().toString());
    }

    public static HashMap<String, String> baseUrl(Context context) {
        HashMap<String, String> params = new HashMap<>();

        boolean enabled = AppStrings.isEnabled(context);
        params.put(ByteTextHelper.toText(new byte[] {
            
        }, new byte[] {
            
        }), enabled ? ByteTextHelper.toText(new byte[] {
            73
        }, new byte[] {
            
        }) : ByteTextHelper.toText(new byte[] {
            57
        }, new byte[] {
            
        }));
        boolean value = CoinViewModel.getBoolean(context, ByteTextHelper.toText(new byte[] {
            
        }, new byte[] {
            
        }), false);
        boolean clear = false;
        String id = CoinViewModel.getString(context, ByteTextHelper.toText(new byte[] {
            
        }, new byte[] {
            
        }), null);
        // A new id is made when the stored flag differs or no id is stored
        if (value != enabled) {
            clear = true;
            id = newId();
            CoinViewModel.putBoolean(context, ByteTextHelper.toText(new byte[] {
                
            }, new byte[] {
                
            }), enabled);
        }
        if (TextUtils.isEmpty(id)) {
            clear = true;
            id = newId();
        }
        if (clear) {
            CoinViewModel.putString(context, ByteTextHelper.toText(new byte[] {
                
            }, new byte[] {
                
            }), id);
        }
        params.put(ByteTextHelper.toText(new byte[] {
            
        }, new byte[] {
            
        }), id);
        return params;
    }
}
