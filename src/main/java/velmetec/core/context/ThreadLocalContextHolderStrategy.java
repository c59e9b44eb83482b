/*
 * Keeps one context per thread and creates an empty one on first read, so getContext returns null
 * only if createEmptyContext does.
 */
package velmetec.core.context;

public abstract class ThreadLocalContextHolderStrategy<T> implements ContextHolderStrategy<T> {
	private final ThreadLocal<T> contextHolder = new ThreadLocal<>();


	@Override
	public abstract T createEmptyContext();

	@Override
	public void clearContext() {
		// After clearing, the next getContext on this thread creates a fresh context.
		contextHolder.set(null);
	}

	@Override
	public T getContext() {
		T ctx = contextHolder.get();
		if (ctx == null) {
			ctx = createEmptyContext();
			contextHolder.set(ctx);
		}
		return ctx;
	}

	@Override
	public void setContext(T context) {
		contextHolder.set(context);
	}

}
