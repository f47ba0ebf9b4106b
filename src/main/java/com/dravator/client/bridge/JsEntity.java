package com.dravator.client.bridge;

/**
 * A message between a page and the app: the action it names and that action's parameters.
 */
public class JsEntity<T> {
    private String actionName;
    private T parameters;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public T getParameters() {
        return parameters;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }
}
