package com.dravator.basic.dao.wrapper;

/** A presenter's life: started with its screen, destroyed with it (pending requests dropped). */
public interface IBasePresenter {

    void start();

    void destroy();
}
