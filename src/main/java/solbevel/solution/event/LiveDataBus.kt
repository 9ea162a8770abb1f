/*
 * Keeps one StickyLiveData per string key in a shared concurrent map, creating it on the first
 * with call. Each StickyLiveData counts its writes in mVersion and wraps every observer in a
 * StickyObserver. The wrapper compares that count with the last version it delivered, so
 * non-sticky observers skip values set before they subscribed. Observations are tied to the
 * owner's lifecycle, which can also drop the key on destroy.
 */
package solbevel.solution.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {

    private const val DEFAULT_VERSION = 0

    private val eventMap = ConcurrentHashMap<String, Any?>()

    fun clearKey(key: String): Any? {
        return eventMap.remove(key)
    }

    fun clearAll() {
        eventMap.clear()
    }

    fun hasKey(key: String): Boolean {
        return eventMap.containsKey(key)
    }


    /**
     * The cast is unchecked, so a key first created with one T is returned as whatever T the
     * caller asks for.
     */
    fun <T> with(eventKey: String): StickyLiveData<T> {
        var data: Any? = eventMap[eventKey]
        if (data == null) {
            data = StickyLiveData<T>(eventKey)
            eventMap[eventKey] = data
        }
        return data as StickyLiveData<T>

    }

    /** A key used without a type argument: the value is read as Any?. */
    @JvmName("withAny")
    fun with(eventKey: String): StickyLiveData<Any?> = with<Any?>(eventKey)

    /**
     * Uses the fully qualified class name, so a class key and that same name passed as a string
     * share one entry.
     */
    fun <T> with(clazz: Class<*>): StickyLiveData<T> {
        return with<T>(clazz.name)
    }

    class StickyObserver<T>(
        private val stickyLiveData: StickyLiveData<T>,
        private val isSticky: Boolean,
        private val observer: Observer<in T>
    ) : Observer<T> {

        private var lastVersion: Int = DEFAULT_VERSION

        init {
            // Non-sticky observers skip values that were set before they subscribed
            if (isSticky.not()) {
                lastVersion = stickyLiveData.mVersion
            }
        }

        override fun onChanged(t: T) {
            // Example: two writes before subscribing make mVersion 2. A sticky observer starts at
            // 0, gets the replayed value and stores 2. A non-sticky one starts at 2 and skips it
            // until a third write.
            if (lastVersion >= stickyLiveData.mVersion) {
                return
            }
            lastVersion = stickyLiveData.mVersion
            observer.onChanged(t)
        }
    }

    class StickyLiveData<T>(private val eventKey: String) : LiveData<T>() {
        internal var mVersion = DEFAULT_VERSION
        override fun setValue(value: T) {
            // Incremented before dispatch so the version check already sees the new count.
            mVersion++
            super.setValue(value)
        }

        /**
         * Made public, unlike setValue, so outside code publishes through postValue.
         */
        public override fun postValue(value: T) {
            mVersion++
            super.postValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observeSticky(owner, false, observer)
        }

        fun observeSticky(
            owner: LifecycleOwner,
            isSticky: Boolean,
            observer: Observer<in T>,
            isNeedRemoveEventKeyAfterDestroy : Boolean = false
        ) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        LiveDataBus.with<T>(eventKey).removeObserver(observer)
                        if (isNeedRemoveEventKeyAfterDestroy) {
                            // After removal, the next with call creates a fresh instance with
                            // version 0 and no value.
                            eventMap.remove(eventKey)
                        }
                    }
                }
            })

            super.observe(owner, StickyObserver(this, isSticky, observer))
        }
    }
}
