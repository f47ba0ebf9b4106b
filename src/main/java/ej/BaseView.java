package ej;

import component.AppComponent;

/**
 * A page of the SDK's biz pages, handed the application's component when it is created.
 */
public interface BaseView {
    void injectComponent(AppComponent appComponent);
}
