/*
 * Each registered observer is wrapped in an ObserverWrapper kept in a set. setValue marks every
 * wrapper pending before the base LiveData dispatches, and a wrapper forwards a value only while
 * marked, then clears the mark. observe and observeForever check the set by identity first, and
 * removeObserver accepts either the wrapper or the caller's own observer.
 */
package net.dravator.topics.base

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that delivers each value set on it at most once to every observer
 * and ignores repeated registrations of the same observer.
 */
open class LiveEvent<T> : MediatorLiveData<T>() {
    /**
     * Only wrappers in this set get marked pending, so only they can ever forward a value.
     */
    private val observers = ArraySet<ObserverWrapper<T>>()

    class ObserverWrapper<T>(val observer: Observer<in T?>) : Observer<T> {
        private var pending = false

        fun setPending() {
            pending = true
        }

        // A value dispatched again when a lifecycle restarts arrives with pending already false
        // and is dropped. The same happens for the last value seen by an observer added after
        // setValue.
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        var wrapper: ObserverWrapper<T>? = null
        for (item in observers) {
            if (item.observer === observer) {
                wrapper = item
                break
            }
        }
        // A second registration is ignored even with a different owner, so the observer stays tied
        // to the first lifecycle.
        if (wrapper != null) {
            return
        }
        wrapper = ObserverWrapper<T>(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T?>) {
        var wrapper: ObserverWrapper<T>? = null
        for (item in observers) {
            if (item.observer === observer) {
                wrapper = item
                break
            }
        }
        if (wrapper != null) {
            return
        }
        wrapper = ObserverWrapper<T>(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @Suppress("UNCHECKED_CAST")
    @MainThread
    override fun removeObserver(observer: Observer<in T?>) {
        // First case, the caller passed a wrapper; ObserverWrapper does not override equals, so
        // the set matches it by identity.
        val isExist = observer is ObserverWrapper<*> && observers.remove(observer as ObserverWrapper<T>)
        if (isExist) {
            super.removeObserver(observer)
            return
        }
        val iterator: MutableIterator<ObserverWrapper<T>> = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            // Second case, the caller passed its own observer, so its wrapper is found and dropped
            // from both the set and the base class.
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T) {
        // Marks must be set before super.setValue, because the base dispatches to active observers
        // inside that call.
        for (observer in observers) {
            observer.setPending()
        }
        super.setValue(value)
    }
}
