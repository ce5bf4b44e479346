package lazy;

import app.common.util.Wrapper;

public class LazyProvider implements Provider {

    /**
     * Volatile so threads taking the unlocked null check see the fully built value, not a partial
     * one.
     */
    public volatile Object value;

    public final Provider provider;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {

        if (value == null) {
            synchronized (this) {        // double-checked locking so the value is created only once across threads
                if (value == null) {
                    value = Wrapper.wrap(provider.get());
                }
            }
        }

        return value;
    }
}
