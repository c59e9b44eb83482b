/*
 * Contract for holding, reading, clearing and creating an empty context of type T.
 */
package velmetec.core.context;

public interface ContextHolderStrategy<T> {
	void clearContext();
	T getContext();
	void setContext(T context);
	T createEmptyContext();
}
