package app.browser.chrome;

/** The SDK page that hands its result to a ResultListener (the router's openWithResult, openWithCode). */
public interface WebPageHost {
}
