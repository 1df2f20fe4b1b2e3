package app.codec.zip.util;

import androidx.lifecycle.MutableLiveData;

public final class ConnectivityLiveData extends MutableLiveData<Boolean> {
    public static final ConnectivityLiveData instance = new ConnectivityLiveData();
}
