/*
 * A view model that holds a screen's observable state and data but runs no logic. Producers post
 * to the LiveData and SingleLiveEvent holders: string–integer pairs, four Boolean status flags and
 * an integer. Observers read them through the getters, which return the same final holders, so
 * both sides share one object per field. A list of NovelInfo and an optional CategoryResult are
 * kept as plain fields with getters and setters. These fields are not observable, so changing them
 * notifies no one.
 */
package app.reader.settings.init;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bridge.core.util.SingleLiveEvent;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.CategoryResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LoginCallback extends AndroidViewModel {

    public final MutableLiveData<Pair<String, Integer>> pairLiveData = new MutableLiveData<>();

    public final SingleLiveEvent<Pair<String, Integer>> baseUrl = new SingleLiveEvent<>();

    public final SingleLiveEvent<Pair<String, Integer>> refreshObservable = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> SUCCESS_CODE = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> FAILURE_CODE = new MutableLiveData<>();
    public final MutableLiveData<Boolean> UNKNOWN_ERROR_CODE = new MutableLiveData<>();
    public final MutableLiveData<Boolean> NO_CODE = new MutableLiveData<>();

    public final MutableLiveData<Integer> findEquity = new MutableLiveData<>();

    /**
     * Starts as an empty list rather than null, so getEmail gives a usable list until setEmail
     * replaces it.
     */
    public List<NovelInfo> email = new ArrayList<>();

    /**
     * Stays null until setCompany is called, so readers of getCompany must handle null.
     */
    public CategoryResult company;


    public final CategoryResult getCompany() {
        return company;
    }

    public final void setCompany(CategoryResult company) {
        this.company = company;
    }

    public final List<NovelInfo> getEmail() {
        return email;
    }

    /**
     * Replaces the reference as given, so later changes to the caller's list show up here.
     */
    public final void setEmail(List<NovelInfo> email) {
        this.email = email;
    }


    /**
     * Passes the application to AndroidViewModel, which makes it available to the model.
     */
    public LoginCallback(Application application) {
        super(application);
    }

    public final MutableLiveData<Integer> getFindEquity() {
        return this.findEquity;
    }

    /**
     * Each status getter returns the upper-case field of the matching name.
     */
    public final MutableLiveData<Boolean> getFailureCode() {
        return this.FAILURE_CODE;
    }

    public final MutableLiveData<Boolean> getUnknownErrorCode() {
        return this.UNKNOWN_ERROR_CODE;
    }

    public final MutableLiveData<Boolean> getNoCode() {
        return this.NO_CODE;
    }

    public final SingleLiveEvent<Boolean> getSuccessCode() {
        return this.SUCCESS_CODE;
    }

    public final SingleLiveEvent<Pair<String, Integer>> getRefreshObservable() {
        return this.refreshObservable;
    }

    public final SingleLiveEvent<Pair<String, Integer>> getBaseUrl() {
        return this.baseUrl;
    }

    public final MutableLiveData<Pair<String, Integer>> getPairLiveData() {
        return this.pairLiveData;
    }


}
