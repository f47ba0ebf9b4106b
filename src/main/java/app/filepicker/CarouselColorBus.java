/*
 * Keeps one static callback for carousel color state events. setListener clears the list before
 * adding, so the new listener is then the only entry. dispatch invokes the listeners synchronously
 * on the caller's thread, and does nothing until setListener has run once.
 */
package app.filepicker;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselColorBus {
    public static List<Function1<CarouselColorStateEvent, Unit>> listeners;

    public static void setListener(Function1<CarouselColorStateEvent, Unit> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else {
            listeners.clear();
        }
        listeners.add(listener);
    }

    public static void dispatch(CarouselColorStateEvent event) {
        if (listeners != null) {
            for (Function1<CarouselColorStateEvent, Unit> listener : listeners) {
                listener.invoke(event);
            }
        }
    }
}
